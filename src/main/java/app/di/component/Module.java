/*
 * Abstract base with no members of its own apart from a stateless companion singleton.
 */
package app.di.component;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Module {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
