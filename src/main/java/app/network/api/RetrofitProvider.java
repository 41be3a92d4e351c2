/*
 * Declares a single source of configured Retrofit instances for the network layer.
 */
package app.network.api;

import retrofit2.Retrofit;

public interface RetrofitProvider {
    Retrofit getRetrofit();
}
