package app.home;

/**
 * A stateless marker state; the shared INSTANCE can stand in for fresh objects since it holds no
 * fields.
 */
public final class HomeDefaultState extends app.home.BaseState {
    public static final app.home.HomeDefaultState INSTANCE = new app.home.HomeDefaultState();

    public HomeDefaultState() {
        super(null);
    }
}
