package app.fennoria.data2;

import com.lorvevia.funmurojaah.fennoria_gateway.GetQuizHistoryResponse;
import com.lorvevia.funmurojaah.fennoria_gateway.QuizResultRequest;
import com.lorvevia.funmurojaah.remote.DefaultResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API for quiz.
 */
public interface QuizApi {

  /**
   * This path has a leading slash, so it resolves from the host root, unlike get-quiz-history.
   */
  @POST("/submit-quiz-result")
  Object submitQuizResult(@Body QuizResultRequest request, Continuation<? super DefaultResponse> continuation);

  /**
   * Relative path, resolved against the base URL; timestamps are passed as strings.
   */
  @GET("get-quiz-history")
  Object getQuizHistory(@Query("userToken") String userToken,
      @Query("fromTimestamp") String fromTimestamp,
      @Query("untilTimestamp") String untilTimestamp,
      Continuation<? super GetQuizHistoryResponse> continuation);
}
