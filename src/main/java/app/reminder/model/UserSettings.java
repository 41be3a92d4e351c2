package app.reminder.model;

import app.text.Strings;

import com.lorvevia.funmurojaah.user.settings.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable settings value; build a changed one through copy instead of mutating.
 */
public final class UserSettings {

    public final ReminderFrequency reminderFrequency;
    public final boolean autoNext;
    public final Locale locale;

    // Each set bit of mask takes the matching value from settings instead of the argument.
    public static UserSettings copy(UserSettings settings, ReminderFrequency reminderFrequency, boolean autoNext, Locale locale, int mask) {
        // Bit 1 keeps reminderFrequency, 2 keeps autoNext, 4 keeps locale; mask 5 replaces only
        // autoNext, mask 0 takes every argument.
        if ((mask & 1) != 0) {
            reminderFrequency = settings.reminderFrequency;
        }
        if ((mask & 2) != 0) {
            autoNext = settings.autoNext;
        }
        if ((mask & 4) != 0) {
            locale = settings.locale;
        }
        return new UserSettings(reminderFrequency, autoNext, locale);
    }

    public UserSettings(ReminderFrequency reminderFrequency, boolean autoNext, Locale locale) {
        this.reminderFrequency = reminderFrequency;
        this.autoNext = autoNext;
        this.locale = locale;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserSettings) {
                UserSettings that = (UserSettings) other;
                // reminderFrequency compares by identity, since the frequency classes do not
                // override equals.
                if (Intrinsics.areEqual(reminderFrequency, that.reminderFrequency) && autoNext == that.autoNext
                        && Intrinsics.areEqual(locale, that.locale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ReminderFrequency reminderFrequency = this.reminderFrequency;
        // Null fields hash as 0, consistent with equals treating two nulls as equal.
        int result = (reminderFrequency != null ? reminderFrequency.hashCode() : 0) * 31;
        result = (result + (autoNext ? 1 : 0)) * 31;
        Locale locale = this.locale;
        return result + (locale != null ? locale.hashCode() : 0);
    }

    @Override
    public String toString() {
        return Strings.newBuilder("UserSettings(reminderFrequency=").append(reminderFrequency).append(", autoNext=").append(autoNext)
                .append(", locale=").append(locale).append(")").toString();
    }
}
