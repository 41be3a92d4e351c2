/*
 * Dagger factory that builds a new OnBoardingController on each get, taking the gateway from its
 * provider at that call rather than at construction.
 */
package app.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingControllerFactory implements Factory {
    public final Provider<OnBoardingGateway> gatewayProvider;

    @Override
    public Object get() {
        return new OnBoardingController(this.gatewayProvider.get());
    }

    public OnBoardingControllerFactory(Provider<OnBoardingGateway> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }
}
