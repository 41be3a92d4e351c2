/*
 * Reminder frequency named MONTHLY, with a shared INSTANCE for reuse.
 */
package app.reminder.model;

public final class MonthlyFrequency extends ReminderFrequency {
    public static final MonthlyFrequency INSTANCE = new MonthlyFrequency();

    public MonthlyFrequency() {
        super("MONTHLY");
    }
}
