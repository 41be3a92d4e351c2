/*
 * Empty marker type for the screen-level graph, implemented by ScreenComponentImpl.
 */
package app.di.screen;

public interface ScreenComponent {
}
