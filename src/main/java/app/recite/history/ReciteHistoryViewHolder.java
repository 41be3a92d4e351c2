package app.recite.history;

import app.core.IdResources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the five text views of one recite history row so binding does not search the view tree
 * again.
 */
public final class ReciteHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView textViewTime, textViewStartVerse, textViewEndVerse, textViewNumberOfPage, textViewDuration;

    /**
     * Every view argument must be non-null; the checkNotNullParameter checks reject a null before any field is set.
     */
    private ReciteHistoryViewHolder(View itemView, TextView textViewTime, TextView textViewStartVerse, TextView textViewEndVerse, TextView textViewNumberOfPage, TextView textViewDuration) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(textViewTime, "textViewTime");
        Intrinsics.checkNotNullParameter(textViewStartVerse, "textViewStartVerse");
        Intrinsics.checkNotNullParameter(textViewEndVerse, "textViewEndVerse");
        Intrinsics.checkNotNullParameter(textViewNumberOfPage, "textViewNumberOfPage");
        Intrinsics.checkNotNullParameter(textViewDuration, "textViewDuration");
        this.textViewTime = textViewTime;
        this.textViewStartVerse = textViewStartVerse;
        this.textViewEndVerse = textViewEndVerse;
        this.textViewNumberOfPage = textViewNumberOfPage;
        this.textViewDuration = textViewDuration;
    }

    // Looks up the text views whose bits are set in the mask; the passed text views are not used
    public ReciteHistoryViewHolder(View itemView,
                                   TextView textViewTime,
                                   TextView textViewStartVerse,
                                   TextView textViewEndVerse,
                                   TextView textViewNumberOfPage,
                                   TextView textViewDuration,
                                   int i) {
        // A bit left clear in the mask passes null for that view, which the private constructor's
        // null check then rejects, so callers need all of bits 2, 4, 8, 16 and 32 set (mask 62).
        this(
                itemView,
                (i & 2) != 0 ? findTextView(itemView, IdResources.text_view_time, "itemView.text_view_time") : null,
                (i & 4) != 0 ? findTextView(itemView, IdResources.text_view_start_verse, "itemView.text_view_start_verse") : null,
                (i & 8) != 0 ? findTextView(itemView, IdResources.text_view_end_verse, "itemView.text_view_end_verse") : null,
                (i & 16) != 0 ? findTextView(itemView, IdResources.text_view_number_of_page, "itemView.text_view_number_of_page") : null,
                (i & 32) != 0 ? findTextView(itemView, IdResources.text_view_duration, "itemView.text_view_duration") : null
        );
    }

    /**
     * The checkNotNullExpressionValue check on the lookup result makes a layout that lacks the id fail here with the
     * expression text, not later at binding.
     */
    private static TextView findTextView(View itemView, int id, String expression) {
        TextView textView = itemView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return textView;
    }
}
