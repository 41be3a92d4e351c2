/*
 * Reminder frequency named NEVER, with a shared INSTANCE to reuse.
 */
package app.reminder.model;

public final class NeverFrequency extends ReminderFrequency {
    public static final NeverFrequency INSTANCE = new NeverFrequency();

    public NeverFrequency() {
        super("NEVER");
    }
}
