/*
 * Base of the splash navigation targets, each a singleton compared by equality.
 */
package app.splash;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Destination {
    public Destination() {
    }

    public Destination(DefaultConstructorMarker marker) {
        this();
    }
}
