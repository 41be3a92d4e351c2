/*
 * Stateless KudosState variant, shared through its single instance field.
 */
package app.home;

public final class KudosFailed extends KudosState {

    public static final KudosFailed instance = new KudosFailed();

    public KudosFailed() {
        super();
    }
}
