/*
 * Handles an AutoNextChoice: only ALL_TIME saves the current auto-next checkbox state, on the IO
 * dispatcher in the presenter's lifecycle scope; any other choice does nothing.
 */
package app.quiz;

import android.widget.CheckBox;

import com.lorvevia.funmurojaah.quiz.QuizActivity;

import app.core.IdResources;
import app.quiz.autonext.AllTimeChoice;
import app.quiz.autonext.AutoNextChoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class QuizEventHandler extends Lambda<Unit> implements Function1<AutoNextChoice, Unit> {


    @Override
    public Unit invoke(AutoNextChoice choice) {
        Intrinsics.checkNotNullParameter(choice, "it");
        if (Intrinsics.areEqual(choice, AllTimeChoice.ALL_TIME)) {
            QuizPresenter quizPresenter = this.activity.getQuizPresenter();
            CheckBox checkbox_auto_next = this.activity.findViewById(IdResources.checkbox_auto_next);
            Intrinsics.checkNotNullExpressionValue(checkbox_auto_next, "checkbox_auto_next");
            // The box is read here, before the launch, so the background coroutine only gets the
            // boolean and never touches the view.
            boolean isChecked = checkbox_auto_next.isChecked();
            BuildersKt.launch(quizPresenter.getLifecycleCoroutineScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new AutoNextStateSaver(quizPresenter, isChecked).saveAutoNextState(continuation));
        }

        return Unit.INSTANCE;
    }

    public QuizEventHandler(QuizActivity activity) {
        // 1 is the lambda's arity, one AutoNextChoice argument.
        super(1);
        this.activity = activity;
    }

    public final QuizActivity activity;
}
