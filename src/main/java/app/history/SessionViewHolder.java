/*
 * Holds the seven views of one session row in the history list. The constructor takes a bit mask
 * that decides, view by view, whether to look the view up in the row's layout by id or to use the
 * one passed in. It then requires each resulting view to be non-null and stores it.
 */
package app.history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.IdResources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends BaseViewHolder, so the item view given to the constructor becomes this holder's
 * RecyclerView itemView.
 */
public final class SessionViewHolder extends BaseViewHolder {

    public final TextView session;
    public final TextView surahName;
    public final TextView verseRange;
    public final TextView duration;
    public final TextView time;
    public final TextView score;
    public final Button seeResultButton;

    // Views whose bit is set in the mask are looked up from the item view; the others are the ones passed.
    public SessionViewHolder(View itemView, TextView textViewSession, TextView textViewSurahName, TextView textViewVerseRange, TextView textViewDuration, TextView textViewTime, TextView textViewScore, Button buttonSeeResult, int defaultsMask) {
        // Passes a null marker to BaseViewHolder, which ignores it.
        super(itemView, null);
        TextView sessionView;
        // Bit 2 covers the session view; 4, 8, 0x10, 0x20, 0x40 and 0x80 cover surah name, verse
        // range, duration, time, score and the button in that order. A mask of 0xFE looks up all
        // seven and ignores the passed views, while 0x06 looks up only session and surah name.
        if ((defaultsMask & 2) != 0) {
            sessionView = (TextView) itemView.findViewById(IdResources.text_view_session);
            // Throws when the layout has no view with this id, so a set bit requires that id to be
            // present.
            Intrinsics.checkNotNullExpressionValue(sessionView, "itemView.text_view_session");
        } else {
            sessionView = textViewSession;
        }
        TextView surahNameView;
        if ((defaultsMask & 4) != 0) {
            surahNameView = (TextView) itemView.findViewById(IdResources.text_view_surah_name);
            Intrinsics.checkNotNullExpressionValue(surahNameView, "itemView.text_view_surah_name");
        } else {
            surahNameView = textViewSurahName;
        }
        TextView verseRangeView;
        if ((defaultsMask & 8) != 0) {
            verseRangeView = (TextView) itemView.findViewById(IdResources.text_view_verse_range);
            Intrinsics.checkNotNullExpressionValue(verseRangeView, "itemView.text_view_verse_range");
        } else {
            verseRangeView = textViewVerseRange;
        }
        TextView durationView;
        if ((defaultsMask & 0x10) != 0) {
            durationView = (TextView) itemView.findViewById(IdResources.text_view_duration);
            Intrinsics.checkNotNullExpressionValue(durationView, "itemView.text_view_duration");
        } else {
            durationView = textViewDuration;
        }
        TextView timeView;
        if ((defaultsMask & 0x20) != 0) {
            timeView = (TextView) itemView.findViewById(IdResources.text_view_time);
            Intrinsics.checkNotNullExpressionValue(timeView, "itemView.text_view_time");
        } else {
            timeView = textViewTime;
        }
        TextView scoreView;
        if ((defaultsMask & 0x40) != 0) {
            scoreView = (TextView) itemView.findViewById(IdResources.text_view_score_value);
            Intrinsics.checkNotNullExpressionValue(scoreView, "itemView.text_view_score_value");
        } else {
            scoreView = textViewScore;
        }
        Button seeResultView;
        if ((defaultsMask & 0x80) != 0) {
            // The result is cast to Button, so the view with this id must be a Button or a
            // ClassCastException results.
            seeResultView = (Button) itemView.findViewById(IdResources.button_see_result);
            Intrinsics.checkNotNullExpressionValue(seeResultView, "itemView.button_see_result");
        } else {
            seeResultView = buttonSeeResult;
        }
        // Each view is null-checked here, so a view left out of the mask must be passed.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(sessionView, "textViewSession");
        Intrinsics.checkNotNullParameter(surahNameView, "textViewSurahName");
        Intrinsics.checkNotNullParameter(verseRangeView, "textViewVerseRange");
        Intrinsics.checkNotNullParameter(durationView, "textViewDuration");
        Intrinsics.checkNotNullParameter(timeView, "textViewTime");
        Intrinsics.checkNotNullParameter(scoreView, "textViewScore");
        Intrinsics.checkNotNullParameter(seeResultView, "buttonSeeResult");
        this.session = sessionView;
        this.surahName = surahNameView;
        this.verseRange = verseRangeView;
        this.duration = durationView;
        this.time = timeView;
        this.score = scoreView;
        this.seeResultButton = seeResultView;
    }
}
