/*
 * Stateless KudosState; its instance is the presenter's initial kudos state.
 */
package app.home;

public final class KudosReady extends KudosState {

    public static final KudosReady instance = new KudosReady();

    public KudosReady() {
        super();
    }
}
