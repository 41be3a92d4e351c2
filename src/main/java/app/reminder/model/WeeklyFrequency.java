/*
 * Reminder frequency named WEEKLY, with a shared INSTANCE to reuse.
 */
package app.reminder.model;

public final class WeeklyFrequency extends ReminderFrequency {
    public static final WeeklyFrequency INSTANCE = new WeeklyFrequency();

    public WeeklyFrequency() {
        super("WEEKLY");
    }
}
