/*
 * Stateless shared choice sent to onSelected when the one-time radio is checked.
 */
package app.quiz.autonext;

public final class OneTimeChoice extends AutoNextChoice {
    public static final OneTimeChoice ONE_TIME = new OneTimeChoice();

    public OneTimeChoice() {
        super(null);
    }
}
