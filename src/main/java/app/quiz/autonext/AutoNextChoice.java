package app.quiz.autonext;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Choice made in the auto-next dialog.
 */
public abstract class AutoNextChoice {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public AutoNextChoice(DefaultConstructorMarker marker) {}

    public AutoNextChoice() {}
}
