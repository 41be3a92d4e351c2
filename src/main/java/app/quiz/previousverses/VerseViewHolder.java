/*
 * Holds the Arabic text view for one row of the verse list. The view comes either from the
 * constructor argument or from a lookup in the row view, depending on the flag mask. With bit 2
 * clear, the passed view is used directly and must be non-null.
 */
package app.quiz.previousverses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.funmurojaah.quran_view.UthmanicHafsTextView;

import app.core.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class VerseViewHolder extends RecyclerView.ViewHolder {
    public final UthmanicHafsTextView arabicText;

    public VerseViewHolder(View view, UthmanicHafsTextView uthmanicHafsTextView, int defaults) {
        super(view);
        UthmanicHafsTextView textView;
        // bit 2 of the mask: look the text view up in the item view instead of using the argument
        if ((defaults & 2) != 0) {
            // VersesAdapter passes 2 with a null view, so its rows always find the view by id; the
            // null check fails if the layout lacks that id.
            View findViewById = view.findViewById(IdResources.text_view_arabic);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.text_view_arabic");
            textView = (UthmanicHafsTextView) findViewById;
        } else {
            textView = uthmanicHafsTextView;
        }
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(textView, "arabicText");
        this.arabicText = textView;
    }
}
