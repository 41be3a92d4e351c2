package app.di2;

import account.pushnotification.PushTokenRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the push token repository. Construction rejects null.
 */
public final class PushNotificationHelper {
    public final PushTokenRepository pushNotificationRepository;

    public PushNotificationHelper(PushTokenRepository pushNotificationRepository) {
        Intrinsics.checkNotNullParameter(pushNotificationRepository, "pushNotificationRepository");
        this.pushNotificationRepository = pushNotificationRepository;
    }
}
