package app.fennoria.data2;

import com.lorvevia.funmurojaah.fennoria.Fennoria;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style repository; each Object return carries a coroutine result or suspension marker.
 */
public interface FennoriaRepository {

  Object getMurojaahs(String token, int month, Continuation<? super List<Fennoria>> continuation);
  Object addFennoria(String token, int month, Fennoria fennoria, Continuation<? super String> continuation);

  UserData getUserData();

  Object updateUserData(String token, UserData userData, Continuation<? super Boolean> continuation);

  Object fetchUserData(String token, Continuation<? super UserData> continuation);
  /**
   * Clears the cached user data that getUserData returns.
   */
  void clearUserData();
}
