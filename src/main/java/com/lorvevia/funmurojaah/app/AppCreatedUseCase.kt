/*
 * Runs app-start work in order: it uploads device info for the given language, syncs the device
 * link, fetches the messaging push token and syncs it when non-empty, registers local login and
 * logout receivers, and creates an "encourage" notification channel on Android O and later. The
 * first two calls are not wrapped, so an exception from either stops appCreated before the
 * receivers and channel are set up. The receivers are inner classes sharing this use case's
 * LinkDeviceUseCase; they link or unlink the device when "login-event" or "logout-event" is
 * broadcast locally.
 */
package com.lorvevia.funmurojaah.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import account.pushnotification.PushTokenRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.info.DeviceInfoUploader
import app.device.link.LinkDeviceUseCase
import app.linkdevice.LinkDeviceRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvevia.funmurojaah.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AppCreatedUseCase(
    private val linkDeviceUseCase: LinkDeviceUseCase,
    private val deviceInfoRepository: DeviceInfoUploader,
    private val linkDeviceRepository: LinkDeviceRepository,
    private val pushNotificationRepository: PushTokenRepository,
    private val localBroadcastManager: LocalBroadcastManager,
    private val context: Context,
    private val language: String

) {

    suspend fun appCreated() {
        // send device info
        deviceInfoRepository.sendDeviceInfo(language)
        linkDeviceRepository.syncLinkDevice()
        //get push token; failures are ignored
        runCatching {
            val token = FirebaseMessaging.getInstance().token.await()
            if (token.isNotEmpty()) {
                pushNotificationRepository.syncPushToken(token, false)
            }
        }
        //receivers for login/logout event
        localBroadcastManager.registerReceiver(LoginReceiver(), IntentFilter("login-event"))
        localBroadcastManager.registerReceiver(LogoutReceiver(), IntentFilter("logout-event"))

        //create channel for notification encourage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_encourage)
            val descriptionText = context.getString(R.string.notification_channel_encourage_desc)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("encourage", name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    inner class LoginReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // linkDevice is suspending and onReceive is not, so it is launched in GlobalScope,
            // which is not bound to any lifecycle and is not cancelled by this code.
            GlobalScope.launch {
                linkDeviceUseCase.linkDevice()
            }
        }
    }

    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            GlobalScope.launch {
                linkDeviceUseCase.unlinkDevice()
            }
        }
    }
}
