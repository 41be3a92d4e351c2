package app.home2;

public final class IdleState extends KudosState {

    /**
     * Shared singleton; compare by equality rather than creating new instances.
     */
    public static final IdleState instance = new IdleState();

    public IdleState() {
        super();
    }
}
