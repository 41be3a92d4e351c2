package app.di.component3;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Kotlin companion holder; it has no state and only fills a constructor slot.
 */
public final class AppComponentCompanionHolder {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
