/*
 * A GuessSurahEvent that carries a single description string, set once through the parent's marker
 * constructor.
 */
package app.guess;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorEvent extends GuessSurahEvent {
    public final String description;

    public ErrorEvent(String description) {
        super((DefaultConstructorMarker) null);
        this.description = description;

    }

}
