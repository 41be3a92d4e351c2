/*
 * Abstract base of the guess-surah events; the marker constructor only delegates to the
 * no-argument one.
 */
package app.guess;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GuessSurahEvent {

    public GuessSurahEvent() {
    }

    public GuessSurahEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
