/*
 * Abstract holder of one static, stateless Companion; its constructor ignores the marker argument,
 * here null.
 */
package app.di.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ComponentStaticsHolder {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
