package app.common.util.text.format;

import java.util.Locale;

/**
 * Text forms of the countdown numbers.
 */
public final class TextFormats {
    private TextFormats() {
    }

    /** Two digits at least, zero-padded (5 -> "05"), as the countdown fields show them. */
    public static String toText(short number) {
        // Locale.US keeps ASCII digits; some default locales would print other numerals.
        return String.format(Locale.US, "%02d", number);
    }
}
