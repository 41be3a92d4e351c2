/*
 * Configures a Firebase Remote Config settings builder with a minimum fetch interval of one hour.
 * SplashViewModel passes it to remoteConfigSettings when it is constructed.
 */
package app.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchIntervalConfigurer extends Lambda implements Function1 {
    public static final FetchIntervalConfigurer INSTANCE = new FetchIntervalConfigurer();

    public FetchIntervalConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) receiver;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // 3600 seconds is one hour, so a fetch within an hour of the last one is served from the
        // cached values.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }
}
