package app.reminder.model

import com.lorvevia.funmurojaah.user.settings.Locale

/**
 * Immutable settings value; build a changed one through copy instead of mutating.
 * reminderFrequency compares by identity, since the frequency classes do not override equals.
 */
data class UserSettings(
    val reminderFrequency: ReminderFrequency,
    val autoNext: Boolean,
    val locale: Locale
)

/**
 * The frequency stored under this name; nothing stored, or an unknown name, means no reminder.
 */
fun String?.toReminderFrequency(): ReminderFrequency = when (this) {
    /**
     * Names match exactly, case included. A null receiver matches no branch and gives
     * NeverFrequency.
     */
    DailyFrequency.INSTANCE.name -> DailyFrequency.INSTANCE
    WeeklyFrequency.INSTANCE.name -> WeeklyFrequency.INSTANCE
    MonthlyFrequency.INSTANCE.name -> MonthlyFrequency.INSTANCE
    else -> NeverFrequency.INSTANCE
}
