package app.reminder.model;

/**
 * Base of the reminder choices; each subclass passes the name its frequency is stored under.
 */
public abstract class ReminderFrequency {

    public final String name;

    public ReminderFrequency(String name) {
        this.name = name;
    }

}
