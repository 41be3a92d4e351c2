/*
 * Stateless shared choice sent to onSelected when the all-time radio is checked.
 */
package app.quiz.autonext;

public final class AllTimeChoice extends AutoNextChoice {
    public static final AllTimeChoice ALL_TIME = new AllTimeChoice();

    public AllTimeChoice() {
        super(null);
    }
}
