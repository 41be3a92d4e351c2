package app.onboarding;

import android.content.Context;

/**
 * Each get builds a new gateway from the provided context.
 */
public final class OnBoardingGatewayFactory implements r.b.b {
    public final t.a.a<Context> contextProvider;

    @Override
    public Object get() {
        return new SharedPreferencesOnBoardingGateway((Context) this.contextProvider.get());
    }

    public OnBoardingGatewayFactory(t.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
