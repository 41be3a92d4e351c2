package com.lorvevia.funmurojaah.app

import account.pushnotification.PushTokenRepository

/**
 * Holds the push token repository. Construction rejects null.
 */
class PushNotificationHelper(val pushNotificationRepository: PushTokenRepository) {

    // A refreshed token is a changed one, so it is registered even when it matches the stored one.
    suspend fun updateToken(newToken: String) =
        pushNotificationRepository.syncPushToken(newToken, true)
}
