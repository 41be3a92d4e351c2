package app.di.screen;

/**
 * Builder slot of the ScreenComponentImpl constructor; ScreenComponentFactory builds the component
 * directly and passes null, so it has no members.
 */
public final class ScreenComponentBuilder {
}
