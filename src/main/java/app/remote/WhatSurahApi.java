/*
 * Retrofit service for the what-surah endpoints. getWhatSurah issues a GET with userToken and
 * language as query parameters. submitWhatSurah POSTs a submission request as the body. Both take
 * a Continuation and return Object, so a call may suspend and deliver its response through the
 * continuation.
 */
package app.remote;

import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahResponse;
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionRequest;
import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmissionResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WhatSurahApi {

    @POST("what-surah-submission")
    Object submitWhatSurah(@Body WhatSurahSubmissionRequest request, Continuation<? super WhatSurahSubmissionResponse> continuation);

    @GET("what-surah")
    Object getWhatSurah(@Query("userToken") String userToken, @Query("language") String language, Continuation<? super WhatSurahResponse> continuation);
}
