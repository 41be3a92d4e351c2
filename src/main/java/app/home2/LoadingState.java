package app.home2;

public final class LoadingState extends KudosState {

    /**
     * Shared singleton; compare by equality rather than creating new instances.
     */
    public static final LoadingState instance = new LoadingState();

    public LoadingState() {
        super();
    }
}
