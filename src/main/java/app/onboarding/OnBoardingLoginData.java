/*
 * Single boolean flag, set directly or through a mask constructor; OnBoardingLoginData(false, 1)
 * yields false.
 */
package app.onboarding;

public final class OnBoardingLoginData {

    public final boolean requiresLogin;

    public OnBoardingLoginData(boolean requiresLogin, int mask) {
        // bit 1 of the mask falls back to false
        requiresLogin = (mask & 1) != 0 ? false : requiresLogin;
        this.requiresLogin = requiresLogin;
    }

    /**
     * Takes the flag as given; markLoginPage uses this form to pass true.
     */
    public OnBoardingLoginData(boolean requiresLogin) {
        this.requiresLogin = requiresLogin;
    }
}
