/*
 * Gathers references to the widgets of one screen rooted at a LinearLayout. Callers reach each
 * view through a final field instead of finding it again. Each field is set once from the
 * constructor argument for the same role.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevia.funmurojaah.countdown.DhmsView;
import com.lorvevia.funmurojaah.guess_surah.clue.ClueWidget;
import com.lorvevia.funmurojaah.quran_view.UthmanicHafsTextView;
import com.lorvevia.funmurojaah.widget.NumberStepperWidget;

public final class ScreenBinding {

    public final LinearLayout rootLayout;

    public final Button submitButton;

    /**
     * The two clue widgets have the same type and differ only by position.
     */
    public final ClueWidget firstClue;

    public final ClueWidget secondClue;

    /**
     * A countdown view whose text fields can be zeroed or set through CountdownFinisher and
     * DhmsBinder.
     */
    public final DhmsView countdown;

    /**
     * The editable field for the answer input.
     */
    public final EditText answerInput;

    public final LinearLayout optionsLayout;

    public final NumberStepperWidget stepper;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView counterView;

    public final UthmanicHafsTextView verseView;

    public ScreenBinding(LinearLayout rootView, Button submitButton, ClueWidget firstClue, ClueWidget secondClue, DhmsView countdown, EditText answerInput, LinearLayout header, LinearLayout footer, LinearLayout optionsLayout, LinearLayout submitButtonBlock, NumberStepperWidget stepper, TextView hintTitleView, TextView hintContentView, TextView titleView, TextView subtitleView, TextView counterView, UthmanicHafsTextView verseView) {
      // rootView is stored under the name rootLayout; every other field keeps the name of its
      // argument.
      this.rootLayout = rootView;
      this.submitButton = submitButton;
      this.firstClue = firstClue;
      this.secondClue = secondClue;
      this.countdown = countdown;
      this.answerInput = answerInput;
      this.optionsLayout = optionsLayout;
      this.stepper = stepper;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.counterView = counterView;
      this.verseView = verseView;
   }
}
