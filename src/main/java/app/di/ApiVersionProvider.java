/*
 * Supplies the API version string from DaggerAppModule as a Dagger factory and throws at once on
 * null. Holder keeps one shared instance of this stateless factory.
 */
package app.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApiVersionProvider implements Factory<String> {
  public static final class Holder {
    public static final ApiVersionProvider instance = new ApiVersionProvider();
  }

  public ApiVersionProvider() {}

  @Override
  public String get() {
    String apiVersion = DaggerAppModule.provideApiVersion();
    Preconditions.checkNotNull(apiVersion, "Cannot return null from a non-@Nullable @Provides method");
    return apiVersion;
  }
}
