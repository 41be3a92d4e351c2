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

    public OptionViewHolder(View itemView, Button arabicText, int flags) {
        super(itemView);
        // bit 2 of flags: look the button up in itemView instead of using arabicText
        if ((flags & 2) != 0) {
            arabicText = itemView.findViewById(IdResources.button_arabic);
            Intrinsics.checkNotNullExpressionValue(arabicText, "itemView.button_arabic");
        }
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(arabicText, "arabicText");
        this.button = arabicText;

        final Context context = button.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The font is loaded from assets again for every holder that is created.
        Typeface arabicFont = Typeface.createFromAsset(context.getAssets(), "fonts/uthmanic_hafs_ver12.otf");
        button.setTypeface(arabicFont);
    }
}
