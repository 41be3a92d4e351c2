/*
 * Rebuilds the reminder schedule after the device finishes booting. It creates a user settings
 * repository from a new data component and initializes ReminderScheduler with it.
 */
package com.lorvevia.funmurojaah.app.alarm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.alarm.ReminderScheduler
import app.di.data.DataComponentImpl
import app.di.data.DataModule
import app.network.api.ApiHolder

class WakeUpAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {

            // Any exception thrown while building the repository or initializing the scheduler is
            // caught and discarded, so it does not escape onReceive.
            runCatching {
                val appContext: Application = context.applicationContext as Application

                val userSettingsStore = DataComponentImpl(DataModule(), ApiHolder.remoteComponent, appContext)
                    .userSettingsRepository()

                val alarm =
                    ReminderScheduler(context, userSettingsStore)
                alarm.initialize()
            }
        }
    }
}
