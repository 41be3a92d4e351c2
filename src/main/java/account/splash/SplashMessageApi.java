package account.splash;

import com.lorvevia.funmurojaah.account.message.SplashMessageResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SplashMessageApi {
    /**
     * A null lang makes Retrofit leave the language query parameter out.
     */
    @GET("/splash-message")
    Object fetchSplashMessage(@Query("language") String lang, Continuation<? super SplashMessageResponse> continuation);
}
