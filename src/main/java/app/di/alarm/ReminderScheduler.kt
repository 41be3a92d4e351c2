package app.di.alarm

import account.settings.UserSettingsStore
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.reminder.model.DailyFrequency
import app.reminder.model.MonthlyFrequency
import app.reminder.model.WeeklyFrequency

/**
 * Sets the reminder alarm to the cached reminder frequency, or cancels it when there is none. The
 * alarm broadcasts to OpenAppReceiver, which posts the reminder notification.
 */
class ReminderScheduler(
    private val context: Context,
    private val userSettingsStore: UserSettingsStore
) : AlarmInitializer {
    override fun initialize() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val openAppIntent = Intent().setClassName(context, "com.lorvevia.funmurojaah.app.alarm.OpenAppReceiver")
        // The same request code and intent yield the same PendingIntent, so each call replaces or
        // cancels the alarm set before.
        val reminder = PendingIntent.getBroadcast(context, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE)
        // A null or unknown frequency takes the else branch and cancels.
        val interval = when (userSettingsStore.cachedSettings().reminderFrequency) {
            DailyFrequency.INSTANCE -> AlarmManager.INTERVAL_DAY
            WeeklyFrequency.INSTANCE -> 7 * AlarmManager.INTERVAL_DAY
            // A fixed 30 days, not a calendar month: 30 × 86,400,000 = 2,592,000,000 ms.
            MonthlyFrequency.INSTANCE -> 30 * AlarmManager.INTERVAL_DAY
            else -> return alarmManager.cancel(reminder)
        }
        // Inexact, so the system may batch it; the first reminder comes one interval from now.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, reminder)
    }
}
