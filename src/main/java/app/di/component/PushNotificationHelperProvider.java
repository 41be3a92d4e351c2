/*
 * Dagger factory that wraps a PushTokenRepository taken from its provider in a new
 * PushNotificationHelper on each get.
 */
package app.di.component;

import account.pushnotification.PushTokenRepository;
import com.lorvevia.funmurojaah.app.PushNotificationHelper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationHelperProvider implements Factory {
    public final Provider<PushTokenRepository> pushNotificationRepositoryProvider;

    @Override
    public Object get() {
        // The repository is fetched at call time. In AppComponentImpl that provider calls the
        // account component on every get, but the DoubleCheck around this factory limits it to a
        // single call.
        PushTokenRepository pushNotificationRepository = this.pushNotificationRepositoryProvider.get();
        // Rejects a null repository with an exception before the helper is built.
        Intrinsics.checkNotNullParameter(pushNotificationRepository, "pushNotificationRepository");
        PushNotificationHelper pushNotificationHelper = new PushNotificationHelper(pushNotificationRepository);
        Preconditions.checkNotNull(pushNotificationHelper, "Cannot return null from a non-@Nullable @Provides method");
        return pushNotificationHelper;
    }

    public PushNotificationHelperProvider(Provider<PushTokenRepository> pushNotificationRepositoryProvider) {
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    }
}
