/*
 * Builds a Retrofit client for a fixed base URL, wiring in the given OkHttp interceptors and a
 * kotlinx JSON converter that ignores unknown keys. The Json configuration is created once per
 * provider. Each getRetrofit call builds a fresh OkHttpClient and Retrofit, so callers that want
 * one shared instance must keep the result themselves.
 */
package app.network.api;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class RetrofitProviderImpl implements RetrofitProvider {
    public final String baseUrl;
    public final Json json;
    public final Set<Interceptor> interceptors;

    public RetrofitProviderImpl(String baseUrl, Set<? extends Interceptor> interceptorSet) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(interceptorSet, "interceptorSet");
        this.baseUrl = baseUrl;
        // The set is kept as passed, not copied, so later changes to it show up in clients built
        // afterwards.
        this.interceptors = (Set<Interceptor>) interceptorSet;
        // Starts from Json.Default and applies ConfigBuilderAction, so response fields with no
        // matching property are skipped instead of failing decoding.
        this.json = JsonKt.Json(Json.Default, ConfigBuilderAction.INSTANCE);
    }

    @Override
    public Retrofit getRetrofit() {
        MediaType contentType = MediaType.get("application/json");
        OkHttpClient defaultClient = new OkHttpClient();
        // new builder carrying over the settings of the default client
        OkHttpClient.Builder clientBuilder = defaultClient.newBuilder();
        // Clears any HTTP response cache, so every request goes to the network.
        clientBuilder.cache(null);
        // Interceptors are added in the set's iteration order, which is the order they see each
        // request.
        for (Interceptor interceptor : this.interceptors) {
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.addInterceptor(interceptor);
        }
        // The base URL must end in "/", or build() throws IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(this.baseUrl)
                .addConverterFactory(KotlinSerializationConverterFactory.create(this.json, contentType))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …pe))\n            .build()");
        return retrofit;
    }
}
