package app.home;

/**
 * A stateless marker state; the shared INSTANCE can stand in for fresh objects since it holds no
 * fields.
 */
public final class HomeEmptyState extends BaseState {
    public static final HomeEmptyState INSTANCE = new HomeEmptyState();

    public HomeEmptyState() {
        super(null);
    }
}
