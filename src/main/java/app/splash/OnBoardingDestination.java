/*
 * Singleton target that SplashNavigationObserver answers by opening OnBoardingActivity.
 */
package app.splash;

public final class OnBoardingDestination extends Destination {
    public static final OnBoardingDestination INSTANCE = new OnBoardingDestination();

    public OnBoardingDestination() {
        super(null);
    }
}
