package app.quiz.autonext;

import android.view.View;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorvevia.funmurojaah.R;

/**
 * A tap on a choice card of the auto-next dialog checks that card's radio (0: one time, 1: all
 * time), whose listener then reports the choice.
 */
public final class CardClickListener implements View.OnClickListener {

    public final int index;
    public final View dialog;

    public CardClickListener(int index, View dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 selects the all-time radio.
        MaterialRadioButton radio = dialog.findViewById(index == 0 ? R.id.radio_one_time : R.id.radio_all_time);
        // Checking a radio that is already checked fires no change event, so the choice is not
        // reported again.
        radio.setChecked(true);
    }
}
