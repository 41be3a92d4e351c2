/*
 * Posts a notification encouraging the user to open the app whenever this receiver gets a
 * broadcast. Tapping it starts SplashActivity and dismisses the notification. It posts on the
 * "encourage" channel, which on Android 8.0 and later must already exist for anything to be shown.
 */
package com.lorvevia.funmurojaah.app.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorvevia.funmurojaah.splash.SplashActivity
import com.lorvevia.funmurojaah.R

class OpenAppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val openIntent = Intent(context, SplashActivity::class.java).apply {
            // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TASK then
            // discards any existing task of the app, so the splash screen starts on an empty back
            // stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 reuses one PendingIntent for every broadcast; targetSdk 31+ requires a
        // mutability flag.
        val pendingOpenIntent =
            PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, "encourage").apply {
            setSmallIcon(R.drawable.ic_logo)
            setContentTitle(context.getString(
                R.string.encourage_open_app_title))
            setContentText(context.getString(
                R.string.encourage_open_app_desc))
            priority = NotificationCompat.PRIORITY_DEFAULT
            // Big text style lets the full description show when the notification is expanded
            // instead of being cut to one line.
            setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(
                R.string.encourage_open_app_desc)))
            setContentIntent(pendingOpenIntent)
            setAutoCancel(true)
        }
        // send notification, keep notification id same, so that there is only one notification
        // for one type
        with(NotificationManagerCompat.from(context)) {
            notify(0, builder.build())
        }
    }

    companion object
}
