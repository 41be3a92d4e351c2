package account.settings;

import com.lorvevia.funmurojaah.account.settings.GetUserSettingsResponse;
import com.lorvevia.funmurojaah.account.settings.UpdateUserSettingsRequest;
import com.lorvevia.funmurojaah.remote.DefaultResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserSettingsApi {
  @GET("/get-user-settings")
  Object fetchUserSettings(@Query("userToken") String userToken,
      Continuation<? super GetUserSettingsResponse> continuation);

  @POST("/update-user-settings")
  Object updateUserSettings(@Body UpdateUserSettingsRequest body,
      Continuation<? super DefaultResponse> continuation);
}
