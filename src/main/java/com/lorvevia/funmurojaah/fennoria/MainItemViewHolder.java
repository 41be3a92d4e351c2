/*
 * Holds the nine views of one surah row: number, name, verse count, three progress texts, a
 * circular progress bar and two buttons. The constructor resolves each view from either its
 * argument or, when its mask bit is set, a findViewById lookup in the item view. It then
 * null-checks all nine before assigning the final fields, so it either throws or returns a fully
 * populated holder.
 */
package com.lorvevia.funmurojaah.fennoria;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.funmurojaah.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class MainItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The nine fields are final, so a holder never swaps views after construction; rebinding only
     * changes their contents.
     */
    public final TextView surahNumberView;
    public final TextView surahNameView;
    public final TextView verseCountView;
    public final TextView progressTitleView;
    public final TextView progressDescriptionView;
    public final TextView progressView;
    /**
     * A widget from the circularprogressbar library, kept apart from the text view progressView.
     */
    public final CircularProgressBar progressBar;
    public final Button reviewButton;
    public final Button fennoriaButton;

    /**
     * A view parameter is used where its mask bit is clear; the other views come from the mask
     * lookups below.
     */
    public MainItemViewHolder(View view, TextView textViewSurahNumber, TextView textViewSurahName, TextView textViewNumberOfVerse, TextView textViewProgressTitle, TextView textViewProgressDescription, TextView textViewProgress, CircularProgressBar circularProgressBar, Button buttonReview, Button buttonFennoria, int mask) {
        super(view);
        // Bits 2 through 512, that is 1022, look up all nine; any unset bit keeps the passed view,
        // and a null one is rejected by its check below.
        // each set bit of the mask looks its view up from itemView; unset bits keep the argument
        TextView surahNumberView = textViewSurahNumber;
        // Bit order follows the parameters: 2 surah number, 4 name, 8 verse count, 16 progress
        // title, 32 description, 64 progress text, 128 bar, 256 review, 512 fennoria.
        if ((mask & 2) != 0) {
            surahNumberView = view.findViewById(R.id.text_view_surah_number);
            // A layout without this id makes this throw, with a message that names the id, before
            // any field is set.
            Intrinsics.checkNotNullExpressionValue(surahNumberView, "itemView.text_view_surah_number");
        }
        TextView surahNameView = textViewSurahName;
        if ((mask & 4) != 0) {
            surahNameView = view.findViewById(R.id.text_view_surah_name);
            Intrinsics.checkNotNullExpressionValue(surahNameView, "itemView.text_view_surah_name");
        }
        TextView verseCountView = textViewNumberOfVerse;
        if ((mask & 8) != 0) {
            verseCountView = view.findViewById(R.id.text_view_number_of_verse);
            Intrinsics.checkNotNullExpressionValue(verseCountView, "itemView.text_view_number_of_verse");
        }
        TextView progressTitleView = textViewProgressTitle;
        // The three progress views use consecutive bits 16, 32 and 64, so mask 1022 - 112 = 910
        // would require passing all three.
        if ((mask & 16) != 0) {
            progressTitleView = view.findViewById(R.id.text_view_progress_title);
            Intrinsics.checkNotNullExpressionValue(progressTitleView, "itemView.text_view_progress_title");
        }
        TextView progressDescriptionView = textViewProgressDescription;
        if ((mask & 32) != 0) {
            progressDescriptionView = view.findViewById(R.id.text_view_progress_description);
            Intrinsics.checkNotNullExpressionValue(progressDescriptionView, "itemView.text_view_progress_description");
        }
        TextView progressView = textViewProgress;
        if ((mask & 64) != 0) {
            progressView = view.findViewById(R.id.text_view_progress);
            Intrinsics.checkNotNullExpressionValue(progressView, "itemView.text_view_progress");
        }
        CircularProgressBar progressBar = circularProgressBar;
        if ((mask & 128) != 0) {
            // findViewById infers CircularProgressBar here, so a view with this id of another type
            // throws ClassCastException.
            progressBar = view.findViewById(R.id.progress_bar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.progress_bar");
        }
        Button reviewButton = buttonReview;
        // For example, mask 766 (1022 - 256) looks up every view except the review button, which
        // must then be passed non-null.
        if ((mask & 256) != 0) {
            reviewButton = view.findViewById(R.id.button_review);
            Intrinsics.checkNotNullExpressionValue(reviewButton, "itemView.button_review");
        }
        Button fennoriaButton = buttonFennoria;
        // Bit 512 is the highest bit read, so bits above it have no effect.
        if ((mask & 512) != 0) {
            fennoriaButton = view.findViewById(R.id.button_fennoria);
            Intrinsics.checkNotNullExpressionValue(fennoriaButton, "itemView.button_fennoria");
        }
        // These checks run after all lookups, so whether a value was passed in or looked up, a
        // null is caught here with the parameter's name in the message.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(surahNumberView, "textViewSurahNumber");
        Intrinsics.checkNotNullParameter(surahNameView, "textViewSurahName");
        Intrinsics.checkNotNullParameter(verseCountView, "textViewNumberOfVerse");
        Intrinsics.checkNotNullParameter(progressTitleView, "textViewProgressTitle");
        Intrinsics.checkNotNullParameter(progressDescriptionView, "textViewProgressDescription");
        Intrinsics.checkNotNullParameter(progressView, "textViewProgress");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(reviewButton, "buttonReview");
        Intrinsics.checkNotNullParameter(fennoriaButton, "buttonFennoria");
        // Fields are assigned only after every check has passed.
        this.surahNumberView = surahNumberView;
        this.surahNameView = surahNameView;
        this.verseCountView = verseCountView;
        this.progressTitleView = progressTitleView;
        this.progressDescriptionView = progressDescriptionView;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.reviewButton = reviewButton;
        this.fennoriaButton = fennoriaButton;
    }
}
