/*
 * Wraps an OnBoardingGateway, rejecting a null one at construction and keeping it in a final
 * field.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingController {
    public final OnBoardingGateway gateway;

    public OnBoardingController(OnBoardingGateway onBoardingGateway) {
        Intrinsics.checkNotNullParameter(onBoardingGateway, "onBoardingGateway");
        this.gateway = onBoardingGateway;
    }
}
