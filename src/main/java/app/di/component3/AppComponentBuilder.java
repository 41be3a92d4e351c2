package app.di.component3;

/**
 * Builder slot of the AppComponentImpl constructor; AppComponentFactory builds the component
 * directly and passes null, so it has no members.
 */
public final class AppComponentBuilder {
}
