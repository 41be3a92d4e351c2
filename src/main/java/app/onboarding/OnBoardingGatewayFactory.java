/*
 * Dagger factory that creates a fresh SharedPreferencesOnBoardingGateway on every get, using the
 * Context its provider returns at that call.
 */
package app.onboarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingGatewayFactory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return new SharedPreferencesOnBoardingGateway(this.contextProvider.get());
    }

    public OnBoardingGatewayFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
