/*
 * Shows a dialog that collects a kudos message, checks its length on submit and starts an
 * asynchronous send in the presenter's coroutine scope. The outcome comes back only through the
 * presenter's kudos state LiveData, which onCreateView observes: a sent state closes the dialog,
 * and a failed state enables the button again and shows an error. onCreateView must run before
 * onClick, because it sets the view fields and the click listener that onClick relies on.
 */
package app.home;

import static java.util.Objects.nonNull;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.Optional;

import com.lorvevia.funmurojaah.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class KudosDialogFragment extends DialogFragment
    implements OnClickListener {

  /**
   * Submit button.
   */
  public Button buttonSubmit;

  /**
   * Kudos edit text.
   */
  public TextInputEditText editTextKudos;

  /**
   * Kudos edit layout.
   */
  public TextInputLayout layoutKudos;

  /**
   * Home presenter.
   */
  public final HomePresenter presenter;


  /**
   * Creates new instance of dialog fragment.
   */
  public KudosDialogFragment(final HomePresenter homePresenter) {
    presenter = homePresenter;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setStyle only takes effect if it is called before the dialog is created, which is why it
    // sits in onCreate and not in onCreateView.
    setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    // getDialog returns null when the fragment is not shown as a dialog, and the checks then skip
    // the window changes.
    final Dialog dialog = getDialog();
    if (nonNull(dialog)) {
      Optional.ofNullable(dialog.getWindow())
          .ifPresent(window -> window.requestFeature(Window.FEATURE_NO_TITLE));
    }

    final Dialog transparentDialog = getDialog();
    if (nonNull(transparentDialog)) {
      // A transparent window background lets the inflated layout's own background show instead of
      // the default window background.
      Optional.ofNullable(transparentDialog.getWindow()).ifPresent(
          window -> window.setBackgroundDrawable(new ColorDrawable(
              Color.TRANSPARENT)));
    }

    // A new dialog starts without the error of an earlier failed send.
    presenter.getKudosStateLiveData().setValue(KudosReady.instance);
    // The observer is bound to the fragment itself as lifecycle owner; any other state, including
    // the ready state set just above, leaves the dialog unchanged.
    presenter.getKudosStateLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(final Object o) {
        final KudosState state = (KudosState) o;
        if (Objects.equals(state, KudosSent.instance)) {

          LiveData liveData = presenter.getKudosStateLiveData();
          // Observers are removed before the value is reset so that setting the ready state does
          // not call this observer again.
          liveData.removeObservers(KudosDialogFragment.this);

          presenter.getKudosStateLiveData().setValue(KudosReady.instance);
          KudosDialogFragment.this.dismiss();
          return;
        } else if (Objects.equals(state, KudosFailed.instance)) {
          // A failed state after a submit means the send did not succeed, so the button is enabled
          // again for a retry.
          buttonSubmit.setEnabled(true);
          layoutKudos.setError(
              getString(R.string.error_send_kudos_unknown));
        }
      }
    });

    final View root = LayoutInflater
        .from(this.getContext())
        .inflate(R.layout.dialog_send_kudos, container, false);

    // The fields are filled before the view is returned, so onClick and the failed-state branch
    // find them set.
    Optional.of(root).ifPresent((view) -> {
      this.buttonSubmit = view.findViewById(R.id.button_submit);
      this.editTextKudos = view
          .findViewById(R.id.edit_text_kudos);
      this.layoutKudos = view
          .findViewById(R.id.layout_kudos);

      this.buttonSubmit.setOnClickListener(this);
    });

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onClick(final View view) {
    if (Objects.equals(view, buttonSubmit)) {
      // Disabling the button first stops repeated taps from starting a second send; it stays
      // disabled until a failed state or a length error enables it again.
      buttonSubmit.setEnabled(false);

      String kudosMessage = String.valueOf(editTextKudos.getText());

      // Check if valid
      int length = kudosMessage.length();
      // Accepted lengths run from 20 to 249 characters, so 250 is rejected; a 19-character message
      // fails here and shows the error with 20, 250 and 19 as arguments.
      if (20 <= length && 250 > length) {
        // The send runs on the main dispatcher in the presenter's scope; its result reaches this
        // dialog only through the observed state.
        BuildersKt.launch(presenter.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
            (scope, continuation) -> new SendKudos(presenter, kudosMessage).sendKudos(continuation));
      } else {
        buttonSubmit.setEnabled(true);
        layoutKudos.setError(getString(R.string.error_send_kudos, 20, 250,
            kudosMessage.length()));
      }
    }
  }

}
