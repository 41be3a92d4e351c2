/*
 * Singleton target that SplashNavigationObserver answers by opening MainActivity.
 */
package app.splash;

public final class MainDestination extends Destination {
    public static final MainDestination INSTANCE = new MainDestination();

    public MainDestination() {
        super(null);
    }
}
