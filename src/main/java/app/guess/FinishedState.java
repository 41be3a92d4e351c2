/*
 * A GuessSurahState with no fields, so its shared INSTANCE can stand for every use.
 */
package app.guess;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FinishedState extends GuessSurahState {
    public static final FinishedState INSTANCE = new FinishedState();

    public FinishedState() {
        super((DefaultConstructorMarker) null);
    }
}
