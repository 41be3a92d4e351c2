/*
 * Holds the four text views of one surah row: number, name, verse count and starting page. The
 * public constructor picks which views to look up from a bit mask and then hands them to the
 * private constructor. The private constructor rejects any null, so every view must be both
 * selected and present in the layout.
 */
package app.recite.list;

import app.core.IdResources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SurahListViewHolder extends RecyclerView.ViewHolder {
    public final TextView textViewSurahNumber;
    public final TextView textViewSurahName;
    public final TextView textViewNumberOfVerse;
    public final TextView textViewStartingPage;

    /**
     * All four text views must be non-null; the checks throw before any field is assigned.
     */
    private SurahListViewHolder(View itemView, TextView textViewSurahNumber, TextView textViewSurahName, TextView textViewNumberOfVerse, TextView textViewStartingPage) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(textViewSurahNumber, "textViewSurahNumber");
        Intrinsics.checkNotNullParameter(textViewSurahName, "textViewSurahName");
        Intrinsics.checkNotNullParameter(textViewNumberOfVerse, "textViewNumberOfVerse");
        Intrinsics.checkNotNullParameter(textViewStartingPage, "textViewStartingPage");
        this.textViewSurahNumber = textViewSurahNumber;
        this.textViewSurahName = textViewSurahName;
        this.textViewNumberOfVerse = textViewNumberOfVerse;
        this.textViewStartingPage = textViewStartingPage;
    }

    // Looks up the text views whose bits are set in the mask; the passed text views are not used
    public SurahListViewHolder(View itemView,
                               TextView textViewSurahNumber,
                               TextView textViewSurahName,
                               TextView textViewNumberOfVerse,
                               TextView textViewStartingPage, int i) {
        // Bits 2, 4, 8 and 16 select number, name, verse count and starting page; bit 1 is not
        // tested. A mask of 30 (2+4+8+16) looks up all four views. A mask of 14 leaves the
        // starting page null, so the private constructor throws.
        this(
                itemView,
                (i & 2) != 0 ? findTextView(itemView, IdResources.text_view_surah_number, "itemView.text_view_surah_number") : null,
                (i & 4) != 0 ? findTextView(itemView, IdResources.text_view_surah_name, "itemView.text_view_surah_name") : null,
                (i & 8) != 0 ? findTextView(itemView, IdResources.text_view_number_of_verse, "itemView.text_view_number_of_verse") : null,
                (i & 16) != 0 ? findTextView(itemView, IdResources.text_view_staring_page, "itemView.text_view_staring_page") : null
        );
    }

    /**
     * A missing id fails here through checkNotNullExpressionValue with the expression text, so a layout mismatch shows up
     * when the holder is created.
     */
    private static TextView findTextView(View itemView, int id, String expression) {
        // findViewById searches itemView and its descendants. A missing id returns null here.
        TextView textView = itemView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return textView;
    }
}
