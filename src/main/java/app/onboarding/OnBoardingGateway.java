/*
 * Contract for recording that onboarding finished and for asking whether it has.
 */
package app.onboarding;

public interface OnBoardingGateway {

    void markComplete();

    boolean isComplete();
}
