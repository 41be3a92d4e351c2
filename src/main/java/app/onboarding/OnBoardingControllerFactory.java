package app.onboarding;

/**
 * Each get builds a new controller around the provided gateway.
 */
public final class OnBoardingControllerFactory implements r.b.b {
    public final t.a.a<OnBoardingGateway> gatewayProvider;

    @Override
    public Object get() {
        return new OnBoardingController(this.gatewayProvider.get());
    }

    public OnBoardingControllerFactory(t.a.a<OnBoardingGateway> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }
}
