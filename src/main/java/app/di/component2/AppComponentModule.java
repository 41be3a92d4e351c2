package app.di.component2;

/**
 * Empty module object; AppComponentImpl still requires a non-null instance for every provider.
 */
public final class AppComponentModule {
}
