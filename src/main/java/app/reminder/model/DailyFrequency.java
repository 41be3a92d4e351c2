/*
 * Reminder frequency named DAILY, with a shared INSTANCE to reuse.
 */
package app.reminder.model;

public final class DailyFrequency extends ReminderFrequency {
    public static final DailyFrequency INSTANCE = new DailyFrequency();

    public DailyFrequency() {
        super("DAILY");
    }
}
