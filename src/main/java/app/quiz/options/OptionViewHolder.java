/*
 * View holder for one option cell. It holds the button that shows the option text and gives that
 * button a typeface loaded from the fonts folder of the app's assets.
 */
package app.quiz.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public final Button button;

    public OptionViewHolder(View itemView, Button button, int flags) {
        super(itemView);
        // bit 2 of flags: look the button up in itemView instead of using the button argument
        if ((flags & 2) != 0) {
            button = itemView.findViewById(IdResources.button_arabic);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.button_arabic");
        }
        // These checks run after the lookup, so a null button argument is accepted when flag 2 is
        // set.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(button, "arabicText");
        this.button = button;

        final Context context = button.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The typeface is loaded from assets again for every holder created.
        Typeface arabicFont = Typeface.createFromAsset(context.getAssets(), "fonts/uthmanic_hafs_ver12.otf");
        button.setTypeface(arabicFont);
    }
}
