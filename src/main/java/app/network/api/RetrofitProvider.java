package app.network.api;

import y.d0;

/**
 * Supplies the configured Retrofit instance used for API calls.
 */
public interface RetrofitProvider {
    d0 getRetrofit();
}
