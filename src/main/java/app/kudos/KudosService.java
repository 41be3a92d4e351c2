package app.kudos;

import com.lorvevia.funmurojaah.account.kudos.KudosRequest;
import com.lorvevia.funmurojaah.account.kudos.KudosResponse;
import com.lorvevia.funmurojaah.remote.DefaultResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit maps these suspend methods to HTTP calls. The leading "/" resolves each path against
 * the host root, not the base URL path.
 */
public interface KudosService {
  @POST("/send-kudos")
  Object sendKudos(
      @Body KudosRequest request,
      Continuation<? super DefaultResponse> completion);

  @GET("/get-kudos")
  Object getKudos(
      @Query("language") String langCode,
      Continuation<? super List<KudosResponse>> completion);
}
