/*
 * An empty module type; ContextModule only checks that an instance was given.
 */
package app.di.context;

public final class AppContextModule {
}
