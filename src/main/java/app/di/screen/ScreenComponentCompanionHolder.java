/*
 * Stateless holder with one static Companion; ScreenComponentFactory creates an instance and
 * ScreenComponentImpl stores it.
 */
package app.di.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenComponentCompanionHolder {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
