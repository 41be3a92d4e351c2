package app.quiz.autonext;

import l.z.c.h_2;

/**
 * Choice made in the auto-next dialog.
 */
public abstract class AutoNextChoice {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public AutoNextChoice(h_2 marker) {}

    public AutoNextChoice() {}
}
