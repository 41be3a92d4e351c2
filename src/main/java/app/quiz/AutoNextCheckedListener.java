/*
 * Reacts to the auto-next checkbox: turning it on hides the next button and, if the current
 * question is already answered correctly, moves to the next question at once. The auto-next dialog
 * is shown on every change, whether the box was checked or cleared.
 */
package app.quiz;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevia.funmurojaah.quiz.QuizActivity;

import app.core.IdResources;
import kotlin.jvm.internal.Intrinsics;

public final class AutoNextCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final QuizActivity quizActivity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            FloatingActionButton button_next = this.quizActivity.findViewById(
                    IdResources.button_next);
            Intrinsics.checkNotNullExpressionValue(button_next, "button_next");
            button_next.setVisibility(View.GONE);
            if (this.quizActivity.correctlyAnswer) {
                this.quizActivity.nextQuestion();
            }
        }

        this.quizActivity.showAutoNextDialog(this.quizActivity);
    }

    public AutoNextCheckedListener(QuizActivity activity) {
        this.quizActivity = activity;
    }
}
