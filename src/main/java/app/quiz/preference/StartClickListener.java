/*
 * Handles the Start button of QuizPreferenceDialog. Once the start verse passes
 * validateStartVerse, it reads the level from the chips, checking easy, then medium, then hard,
 * and falls back to MEDIUM when none is checked. It takes the stepper value, stores both as the
 * dialog's result and dismisses, which makes onDismiss deliver that result. When the check fails,
 * the dialog stays open with its error snackbar.
 */
package app.quiz.preference;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.lorvevia.funmurojaah.widget.NumberStepperWidget;

import app.core.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class StartClickListener implements View.OnClickListener {

    public final View view;
    public final QuizPreferenceDialog dialog;

    public StartClickListener(View view, QuizPreferenceDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        final boolean result = QuizPreferenceDialog.validateStartVerse(dialog);
        if (result) {
            final Chip easyChip = (Chip) dialog.findCachedViewById(IdResources.chip_easy);
            Intrinsics.checkNotNullExpressionValue(easyChip, "chip_easy");
            final QuizLevel level;
            if (easyChip.isChecked()) {
                level = EasyLevel.EASY;
            } else {
                final Chip mediumChip = (Chip) dialog.findCachedViewById(IdResources.chip_medium);
                Intrinsics.checkNotNullExpressionValue(mediumChip, "chip_medium");
                if (mediumChip.isChecked()) {
                    level = MediumLevel.MEDIUM;
                } else {
                    final Chip hardChip = (Chip) dialog.findCachedViewById(IdResources.chip_hard);
                    Intrinsics.checkNotNullExpressionValue(hardChip, "chip_hard");
                    level = hardChip.isChecked() ? HardLevel.HARD : MediumLevel.MEDIUM;
                }
            }

            // The stepper is read from the root view directly rather than through the dialog's
            // cache.
            final int startVerse = ((NumberStepperWidget) view.findViewById(IdResources.number_stepper)).getValue();

            // result must be set before dismiss, because onDismiss reads it to call the listener.
            dialog.result = new QuizConfiguration(level, startVerse);
            dialog.dismiss();
        }
    }
}
