package app.remote;

import com.lorvevia.funmurojaah.gateway.recite.GetLastReadQuranResponse;
import com.lorvevia.funmurojaah.gateway.recite.GetReadQuranHistoryResponse;
import com.lorvevia.funmurojaah.gateway.recite.SubmitReadQuranRequest;
import com.lorvevia.funmurojaah.remote.DefaultResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit suspend-style endpoints: each call takes a Continuation and returns an Object that is
 * either the result or a suspension marker.
 */
public interface ReciteApi {

    @POST("submit-read-quran")
    Object submitReadQuran(@Body SubmitReadQuranRequest request, Continuation<? super DefaultResponse> continuation);

    /**
     * Timestamps are sent as strings in the query, so their format is whatever the server expects.
     */
    @GET("get-read-quran-history")
    Object getReadQuranHistory(@Query("userToken") String userToken,
                               @Query("fromTimestamp") String fromTimestamp,
                               @Query("untilTimestamp") String untilTimestamp,
                               Continuation<? super GetReadQuranHistoryResponse> continuation);

    @GET("get-last-read-quran")
    Object getLastReadQuran(@Query("userToken") String userToken, Continuation<? super GetLastReadQuranResponse> continuation);
}
