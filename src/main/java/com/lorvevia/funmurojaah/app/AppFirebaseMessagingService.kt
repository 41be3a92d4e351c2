/*
 * Receives each refreshed Firebase Cloud Messaging token, injects the helper from the app
 * component and hands the token to it on the IO dispatcher.
 */
package com.lorvevia.funmurojaah.app

import com.google.firebase.messaging.FirebaseMessagingService
import app.di.component.ComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var fcmTokenChangeUseCase: PushNotificationHelper

    override fun onNewToken(newToken: String) {
        val appContext = applicationContext
        // Injection must finish before the coroutine below reads the lateinit field, or it would
        // throw.
        ComponentHolder.getAppComponent(appContext).inject(this)

        GlobalScope.launch(Dispatchers.IO) {
            fcmTokenChangeUseCase.updateToken(newToken)
        }
    }
}
