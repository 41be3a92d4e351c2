/*
 * A GuessSurahState with no fields, exposed as a shared INSTANCE built through the parent's marker
 * constructor.
 */
package app.guess;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdleState extends GuessSurahState {

    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super((DefaultConstructorMarker) null);
    }
}
