/*
 * Abstract base whose marker-taking constructor only delegates to the no-argument one.
 */
package app.home;

public abstract class BaseState {
    public BaseState() {
    }

    public BaseState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
