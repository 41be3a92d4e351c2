package app.di.data;

/**
 * Empty module object; DataComponentImpl still requires a non-null instance for every provider.
 */
public final class DataModule {
}
