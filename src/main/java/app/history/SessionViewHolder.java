package app.history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.IdResources;

import l.z.c.o;

/**
 * A history row for one session; the mask decides which of its views are looked up from the item
 * view.
 */
public final class SessionViewHolder extends BaseViewHolder {

    public final TextView session;
    public final TextView surahName;
    public final TextView verseRange;
    public final TextView duration;
    public final TextView time;
    public final TextView score;
    public final Button seeResultButton;

    // Views whose bit is set in the mask are looked up from the item view; the others are left null.
    public SessionViewHolder(View itemView, TextView textViewSession, TextView textViewSurahName, TextView textViewVerseRange, TextView textViewDuration, TextView textViewTime, TextView textViewScore, Button buttonSeeResult, int defaultsMask) {
        super(itemView, null);
        TextView sessionView;
        // For example, a mask of 0xFE sets bits 2 through 0x80 and looks up all seven views.
        if ((defaultsMask & 2) != 0) {
            sessionView = (TextView) itemView.findViewById(IdResources.text_view_session);
            o.d(sessionView, "itemView.text_view_session");
        } else {
            sessionView = null;
        }
        TextView surahNameView;
        if ((defaultsMask & 4) != 0) {
            surahNameView = (TextView) itemView.findViewById(IdResources.text_view_surah_name);
            o.d(surahNameView, "itemView.text_view_surah_name");
        } else {
            surahNameView = null;
        }
        TextView verseRangeView;
        if ((defaultsMask & 8) != 0) {
            verseRangeView = (TextView) itemView.findViewById(IdResources.text_view_verse_range);
            o.d(verseRangeView, "itemView.text_view_verse_range");
        } else {
            verseRangeView = null;
        }
        TextView durationView;
        if ((defaultsMask & 0x10) != 0) {
            durationView = (TextView) itemView.findViewById(IdResources.text_view_duration);
            o.d(durationView, "itemView.text_view_duration");
        } else {
            durationView = null;
        }
        TextView timeView;
        if ((defaultsMask & 0x20) != 0) {
            timeView = (TextView) itemView.findViewById(IdResources.text_view_time);
            o.d(timeView, "itemView.text_view_time");
        } else {
            timeView = null;
        }
        TextView scoreView;
        if ((defaultsMask & 0x40) != 0) {
            scoreView = (TextView) itemView.findViewById(IdResources.text_view_score_value);
            o.d(scoreView, "itemView.text_view_score_value");
        } else {
            scoreView = null;
        }
        Button seeResultView;
        if ((defaultsMask & 0x80) != 0) {
            seeResultView = (Button) itemView.findViewById(IdResources.button_see_result);
            o.d(seeResultView, "itemView.button_see_result");
        } else {
            seeResultView = null;
        }
        // Each view is null-checked here, so a mask with any of bits 2 through 0x80 clear fails
        // construction instead of leaving a null field.
        o.e(itemView, "itemView");
        o.e(sessionView, "textViewSession");
        o.e(surahNameView, "textViewSurahName");
        o.e(verseRangeView, "textViewVerseRange");
        o.e(durationView, "textViewDuration");
        o.e(timeView, "textViewTime");
        o.e(scoreView, "textViewScore");
        o.e(seeResultView, "buttonSeeResult");
        this.session = sessionView;
        this.surahName = surahNameView;
        this.verseRange = verseRangeView;
        this.duration = durationView;
        this.time = timeView;
        this.score = scoreView;
        this.seeResultButton = seeResultView;
    }
}
