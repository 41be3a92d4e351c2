/*
 * Abstract base of the guess-surah states; subclasses pass a null marker to its only constructor.
 */
package app.guess;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GuessSurahState {

    public GuessSurahState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
