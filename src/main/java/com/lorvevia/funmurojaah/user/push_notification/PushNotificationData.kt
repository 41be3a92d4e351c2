/*
 * Serializable request body pairing a device id with its FCM push token.
 */
package com.lorvevia.funmurojaah.user.push_notification

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationData(val deviceId: String, val fcmToken: String)
