package app.quiz;

import android.widget.CheckBox;

import com.lorvevia.funmurojaah.quiz.QuizActivity;

import app.core.IdResources;
import app.quiz.autonext.AllTimeChoice;
import app.quiz.autonext.AutoNextChoice;
import l.r_2;
import l.z.b.l_2;
import l.z.c.o;
import l.z.c.p_2;

import u.a.m0;

/**
 * Handles the auto-next choice; only the all-time choice saves the checkbox state.
 */
public final class QuizEventHandler extends p_2 implements l_2 {


    @Override
    public Object invoke(Object value) {
        AutoNextChoice choice = (AutoNextChoice) value;
        o.e(choice, "it");
        if (o.a(choice, AllTimeChoice.ALL_TIME)) {
            QuizPresenter quizPresenter = this.activity.getQuizPresenter();
            CheckBox checkbox_auto_next = (CheckBox) this.activity.findCachedView(IdResources.checkbox_auto_next);
            o.d(checkbox_auto_next, "checkbox_auto_next");
            boolean isChecked = checkbox_auto_next.isChecked();
            QuizPresenter viewModel = quizPresenter;
            // Saves the current checkbox state on the presenter's lifecycle scope through
            // AutoNextStateSaver.
            h.d.a.c.e0.h_2.w2(viewModel.lifecycleScope, m0.c, null, new AutoNextStateSaver(viewModel, isChecked, null), 2, null);
        }

        return r_2.a;
    }

    public QuizEventHandler(QuizActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final QuizActivity activity;
}
