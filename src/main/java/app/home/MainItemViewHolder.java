package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class MainItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView surahNumberView;
    public final TextView surahNameView;
    public final TextView verseCountView;
    public final TextView progressTitleView;
    public final TextView progressDescriptionView;
    public final TextView progressView;
    public final CircularProgressBar progressBar;
    public final Button reviewButton;
    public final Button fennoriaButton;

    /**
     * The view parameters are not used; every view comes from the mask lookups below.
     */
    public MainItemViewHolder(View view, TextView textViewSurahNumber, TextView textViewSurahName, TextView textViewNumberOfVerse, TextView textViewProgressTitle, TextView textViewProgressDescription, TextView textViewProgress, CircularProgressBar circularProgressBar, Button buttonReview, Button buttonFennoria, int i) {
        super(view);
        // Callers must set bits 2 through 512, that is 1022 for all nine; any unset bit leaves
        // that view null and its check below rejects it.
        int mask = i;
        // each set bit of the mask looks its view up from itemView; unset bits leave it null
        TextView surahNumberView = null;
        if ((mask & 2) != 0) {
            surahNumberView = (TextView) view.findViewById(R.id.text_view_surah_number);
            Intrinsics.checkNotNullExpressionValue(surahNumberView, "itemView.text_view_surah_number");
        }
        TextView surahNameView = null;
        if ((mask & 4) != 0) {
            surahNameView = (TextView) view.findViewById(R.id.text_view_surah_name);
            Intrinsics.checkNotNullExpressionValue(surahNameView, "itemView.text_view_surah_name");
        }
        TextView verseCountView = null;
        if ((mask & 8) != 0) {
            verseCountView = (TextView) view.findViewById(R.id.text_view_number_of_verse);
            Intrinsics.checkNotNullExpressionValue(verseCountView, "itemView.text_view_number_of_verse");
        }
        TextView progressTitleView = null;
        if ((mask & 16) != 0) {
            progressTitleView = (TextView) view.findViewById(R.id.text_view_progress_title);
            Intrinsics.checkNotNullExpressionValue(progressTitleView, "itemView.text_view_progress_title");
        }
        TextView progressDescriptionView = null;
        if ((mask & 32) != 0) {
            progressDescriptionView = (TextView) view.findViewById(R.id.text_view_progress_description);
            Intrinsics.checkNotNullExpressionValue(progressDescriptionView, "itemView.text_view_progress_description");
        }
        TextView progressView = null;
        if ((mask & 64) != 0) {
            progressView = (TextView) view.findViewById(R.id.text_view_progress);
            Intrinsics.checkNotNullExpressionValue(progressView, "itemView.text_view_progress");
        }
        CircularProgressBar progressBar = null;
        if ((mask & 128) != 0) {
            progressBar = (CircularProgressBar) view.findViewById(R.id.progress_bar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.progress_bar");
        }
        Button reviewButton = null;
        if ((mask & 256) != 0) {
            reviewButton = (Button) view.findViewById(R.id.button_review);
            Intrinsics.checkNotNullExpressionValue(reviewButton, "itemView.button_review");
        }
        Button fennoriaButton = null;
        if ((mask & 512) != 0) {
            fennoriaButton = (Button) view.findViewById(R.id.button_fennoria);
            Intrinsics.checkNotNullExpressionValue(fennoriaButton, "itemView.button_fennoria");
        }
        // These checks run after every lookup, so a missing view fails here rather than later when
        // it is bound.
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
