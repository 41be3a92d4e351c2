package app.onboarding;

import l.z.c.o;

/**
 * Keeps the gateway, which is rejected when null.
 */
public final class OnBoardingController {
    public final OnBoardingGateway gateway;

    public OnBoardingController(OnBoardingGateway onBoardingGateway) {
        o.e(onBoardingGateway, "onBoardingGateway");
        this.gateway = onBoardingGateway;
    }
}
