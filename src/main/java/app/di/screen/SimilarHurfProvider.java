/*
 * Each get call fetches the gateway and the HurfUtil from their providers and creates a new
 * SimilarHurfProblemFactory from the gateway's similar-hurf groups. In ScreenComponentImpl this
 * factory is wrapped in DoubleCheck and its hurfUtilProvider is memoized too, so one problem
 * factory per component uses that component's HurfUtil.
 */
package app.di.screen;

import app.gateway.SimilarHurfGateway;
import app.quiz.SimilarHurfProblemFactory;
import app.text.HurfUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SimilarHurfProblemFactory from the gateway's similar-letter data and a shared HurfUtil.
 */
public final class SimilarHurfProvider implements Factory {

    public final Provider<SimilarHurfGateway> similarHurfGatewayProvider;

    public final Provider<HurfUtil> hurfUtilProvider;

    @Override
    public Object get() {
        // Both providers must be non-null; get dereferences them without a check.
        SimilarHurfGateway similarHurfGateway = similarHurfGatewayProvider.get();
        HurfUtil hurfUtil = hurfUtilProvider.get();
        SimilarHurfProblemFactory problemFactory = new SimilarHurfProblemFactory(similarHurfGateway.getSimilarHurfGroups(), hurfUtil);
        Preconditions.checkNotNull(problemFactory, "Cannot return null from a non-@Nullable @Provides method");
        return problemFactory;
    }

    public SimilarHurfProvider(Provider<SimilarHurfGateway> similarHurfGatewayProvider, Provider<HurfUtil> hurfUtilProvider) {
        this.similarHurfGatewayProvider = similarHurfGatewayProvider;
        this.hurfUtilProvider = hurfUtilProvider;
    }
}
