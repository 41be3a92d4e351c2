/*
 * Handles a tap on one answer option of a question: records the chosen text in the activity's
 * AttemptHistory, colours the option as correct or incorrect, shows encouragement, and on a
 * correct answer either advances after a short delay or reveals the next button, depending on the
 * auto-next checkbox. The activity's correctlyAnswer flag is set on a correct answer and makes
 * later taps return at once.
 */
package app.quiz;

import androidx.core.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt;
import com.lorvevia.funmurojaah.quiz.QuizActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ColorRes;
import app.core.IdResources;
import app.listeners.ItemClickListener;
import app.quiz.options.OptionAdapter;
import app.quiz.options.OptionViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class QuizOptionClickListener implements ItemClickListener {

    @Override
    public void onItemClicked(int answerIndex) {
        if (this.activity.correctlyAnswer) {
            return;
        }
        // The option is changed in place; notifyItemChanged at the end makes its row show the new
        // colour.
        OptionViewModel item = (OptionViewModel) this.options.get(answerIndex);
        QuizActivity quizActivity = this.activity;
        AttemptHistory attemptHistory = quizActivity.attemptRecorder;
        int problemNumber = quizActivity.problemNumber;
        int hijaiyIndex = this.question.hijaiyIndex;
        String selectedOption = item.text;
        FloatingActionButton shownNextButton = null;
        // Without an attempt history the tap throws a NullPointerException.
        if (attemptHistory == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
        // Same mapping as toHurfIndex: startIndex 3 and problem 6 give slot 4.
        int hurfIndex = problemNumber - attemptHistory.startIndex + 1;
        int size = attemptHistory.hurfAttempts.size();
        // Grow the attempt list until it has an entry for this problem
        if (size <= hurfIndex) {
            // E.g. size 2 and slot 3: a slot is added at 2, size becomes 3, another is added and
            // the loop stops with four slots, so slot 3 exists.
            while (true) {
                attemptHistory.hurfAttempts.add(new SparseArray<>());
                if (size == hurfIndex) {
                    break;
                }
                size++;
            }
        }
        // The first tap on a question creates its entry, with an empty list, under its
        // hijaiyIndex.
        if (attemptHistory.hurfAttempts.get(hurfIndex).indexOfKey(hijaiyIndex) < 0) {
            attemptHistory.hurfAttempts.get(hurfIndex).append(hijaiyIndex,
                    new ViewModelAttempt(hijaiyIndex, new ArrayList<>()));
        }
        List<String> attemptsInHurf = attemptHistory.hurfAttempts.get(hurfIndex).get(hijaiyIndex).getAttemptsInHurf();
        // Each distinct option is recorded once, in the order first tapped; repeating a wrong
        // option adds nothing.
        if (!attemptsInHurf.contains(selectedOption)) {
            attemptsInHurf.add(selectedOption);
        }
        // An option is correct only when its text equals originalText exactly.
        if (Intrinsics.areEqual(item.text, this.question.originalText)) {
            item.backgroundColor = ContextCompat.getColor(this.recyclerView.getContext(),
                    ColorRes.answerCorrect);
            CheckBox checkbox_auto_next = this.activity.findViewById(
                    IdResources.checkbox_auto_next);
            Intrinsics.checkNotNullExpressionValue(checkbox_auto_next, "checkbox_auto_next");
            // With auto-next on, the quiz advances after 300 ms so the correct colour is seen
            // first; correctlyAnswer keeps a second tap meanwhile from advancing again.
            if (checkbox_auto_next.isChecked()) {
                this.activity.correctlyAnswer = true;
                RecyclerView recyclerView = this.recyclerView;
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        activity.nextQuestion();
                    }
                };
                recyclerView.getHandler().postDelayed(runnable, 300L);
            } else {

                FloatingActionButton next = this.activity.findViewById(
                        IdResources.button_next);
                CheckBox checkbox_auto_next2 = this.activity.findViewById(
                        IdResources.checkbox_auto_next);
                Intrinsics.checkNotNullExpressionValue(checkbox_auto_next2, "checkbox_auto_next");
                // The box was unchecked to reach this branch, so the re-read normally yields the
                // next button and shows it.
                if (!checkbox_auto_next2.isChecked()) {
                    shownNextButton = next;
                }
                if (shownNextButton != null) {
                    shownNextButton.setVisibility(View.VISIBLE);
                }
                // Marking the answer stops further taps from recolouring options or adding
                // attempts.
                this.activity.correctlyAnswer = true;
            }

            this.activity.showEncouragement(this.activity, true);
        } else {
            item.backgroundColor = ContextCompat.getColor(this.recyclerView.getContext(),
                    ColorRes.answerIncorrect);
            // A wrong answer leaves correctlyAnswer false, so the user may keep trying.
            this.activity.showEncouragement(this.activity, false);
        }

        // Rebinds only the tapped row.
        this.adapter.notifyItemChanged(answerIndex);
    }

    public QuizOptionClickListener(OptionAdapter adapter, RecyclerView recyclerView, QuizActivity activity, List options, Question question) {

        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.options = options;
        this.question = question;
    }


    public final OptionAdapter adapter;
    public final RecyclerView recyclerView;
    public final QuizActivity activity;
    public final List options;
    public final Question question;
}
