/*
 * A tooltip widget made of an arrow icon and a text label with a rounded background, stacked in a
 * FrameLayout with the label pushed down below the arrow. The constructor builds both children in
 * code, sizes the square icon from a dimension resource, and exposes that size and a text setter.
 */
package app.progress;

import app.core.ColorRes;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.DimenRes;
import app.core.DrawableResources;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipView extends FrameLayout {
    public final ImageView icon;
    public final TextView label;
    /**
     * Side length in pixels of the square arrow icon, also used to offset the label.
     */
    public final int size;

    public TooltipView(Context context, AttributeSet set, int defStyleAttr, int defaultsMask) {
        // bit 4 of the defaults mask falls back to no default style attribute
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_arrow));
        this.icon = imageView;
        TextView textView = new TextView(context);
        textView.setBackground(ContextCompat.getDrawable(context, DrawableResources.background_black_rounded));
        textView.setTextColor(ContextCompat.getColor(context, ColorRes.whitePrimary));
        int verticalPadding = textView.getResources().getDimensionPixelSize(DimenRes.spacing_xxs);
        int horizontalPadding = textView.getResources().getDimensionPixelSize(DimenRes.spacing_s);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.label = textView;
        int tooltipSize = getResources().getDimensionPixelSize(DimenRes.tooltip);
        this.size = tooltipSize;
        addView(this.icon, new LayoutParams(tooltipSize, tooltipSize));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label starts three quarters of the icon height down, so it overlaps the lower
        // quarter of the arrow. For example, a size of 40 px gives a 30 px margin, and 41 px gives
        // 30.75, which the cast truncates to 30.
        layoutParams.topMargin = (int) (((double) this.size) * 0.75d);
        // Added after the icon, so FrameLayout draws the label on top where the two overlap.
        addView(this.label, layoutParams);
    }

    public final int getSize() {
        return this.size;
    }

    public final void setText(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        this.label.setText(charSequence);
    }
}
