package app.reminder.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the reminder choices; subclasses pass null for the ignored marker.
 */
public abstract class ReminderFrequency {

    public final String name;

    public ReminderFrequency(String name, DefaultConstructorMarker marker) {
        this.name = name;
    }

}
