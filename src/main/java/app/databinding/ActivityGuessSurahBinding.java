// The view binding of layout activity_guess_surah, as Android's view binding generates it (less the
// androidx.viewbinding.ViewBinding interface, whose library the build has not).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvevia.funmurojaah.R;
import com.lorvevia.funmurojaah.countdown.DhmsView;
import com.lorvevia.funmurojaah.guess_surah.clue.ClueWidget;
import com.lorvevia.funmurojaah.quran_view.UthmanicHafsTextView;
import com.lorvevia.funmurojaah.widget.NumberStepperWidget;

/**
 * Typed references to the views of activity_guess_surah, found once in bind so callers skip
 * repeated lookups. Every field is non-null once an instance exists.
 */
public final class ActivityGuessSurahBinding {
  /**
   * Private and reached through getRoot, typed as the layout's ScrollView root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ClueWidget clue1;

  @NonNull
  public final ClueWidget clue2;

  @NonNull
  public final DhmsView dhmsView;

  @NonNull
  public final EditText editTextSurah;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final NumberStepperWidget numberStepper;

  @NonNull
  public final TextView textViewMessageTitle;

  @NonNull
  public final TextView textViewSolved;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final UthmanicHafsTextView textViewVerse;

  /**
   * Private constructor: instances come only from bind, after each view has been found.
   */
  private ActivityGuessSurahBinding(@NonNull ScrollView rootView, @NonNull Button buttonSubmit,
      @NonNull ClueWidget clue1, @NonNull ClueWidget clue2, @NonNull DhmsView dhmsView,
      @NonNull EditText editTextSurah, @NonNull LinearLayout layoutMessage,
      @NonNull NumberStepperWidget numberStepper, @NonNull TextView textViewMessageTitle,
      @NonNull TextView textViewSolved, @NonNull TextView textViewTitle,
      @NonNull UthmanicHafsTextView textViewVerse) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.clue1 = clue1;
    this.clue2 = clue2;
    this.dhmsView = dhmsView;
    this.editTextSurah = editTextSurah;
    this.layoutMessage = layoutMessage;
    this.numberStepper = numberStepper;
    this.textViewMessageTitle = textViewMessageTitle;
    this.textViewSolved = textViewSolved;
    this.textViewTitle = textViewTitle;
    this.textViewVerse = textViewVerse;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityGuessSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuessSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the attaching below is explicit. A non-null parent
    // still supplies the root's layout params during inflation.
    View root = inflater.inflate(R.layout.activity_guess_surah, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuessSurahBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Labeled block: any missing view breaks out with id still set, skipping the constructor and
    // reaching the throw below.
    missingId: {
      id = R.id.button_submit;
      // findViewById searches rootView and its whole subtree by ID and returns null when nothing
      // matches.
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.clue1;
      ClueWidget clue1 = rootView.findViewById(id);
      if (clue1 == null) {
        break missingId;
      }

      id = R.id.clue2;
      ClueWidget clue2 = rootView.findViewById(id);
      if (clue2 == null) {
        break missingId;
      }

      id = R.id.dhms_view;
      DhmsView dhmsView = rootView.findViewById(id);
      if (dhmsView == null) {
        break missingId;
      }

      id = R.id.edit_text_surah;
      EditText editTextSurah = rootView.findViewById(id);
      if (editTextSurah == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.number_stepper;
      NumberStepperWidget numberStepper = rootView.findViewById(id);
      if (numberStepper == null) {
        break missingId;
      }

      id = R.id.text_view_message_title;
      TextView textViewMessageTitle = rootView.findViewById(id);
      if (textViewMessageTitle == null) {
        break missingId;
      }

      id = R.id.text_view_solved;
      TextView textViewSolved = rootView.findViewById(id);
      if (textViewSolved == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_verse;
      UthmanicHafsTextView textViewVerse = rootView.findViewById(id);
      if (textViewVerse == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ScrollView root; any other view type raises
      // ClassCastException here.
      return new ActivityGuessSurahBinding((ScrollView) rootView, buttonSubmit, clue1, clue2,
          dhmsView, editTextSurah, layoutMessage, numberStepper, textViewMessageTitle,
          textViewSolved, textViewTitle, textViewVerse);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. For
    // example, the name ends in id/clue2 when clue2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, in lookup order starting with button_submit; later
    // ones go unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
