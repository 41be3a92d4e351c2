/*
 * Holds the AlarmInitializer given at construction; a null argument is rejected by the Kotlin
 * parameter check with an exception.
 */
package app.di.alarm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmService {
    /**
     * One shared companion instance; its constructor takes only a marker argument and holds no
     * state.
     */
    public static final Companion Companion = new Companion(null);
    public final AlarmInitializer alarmInitializer;

    public AlarmService(AlarmInitializer alarmInitializer) {
        Intrinsics.checkNotNullParameter(alarmInitializer, "alarmInitializer");
        this.alarmInitializer = alarmInitializer;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
