package app.kudos;

import com.lorvevia.funmurojaah.remote.DefaultResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API. Each method returns a result or a suspension marker and finishes through the
 * continuation.
 */
public interface KudosRepository {
  /**
   * Completes with the server's DefaultResponse for the sent kudos.
   */
  Object sendKudos(
      String message, String sender, Continuation<? super DefaultResponse> completion);

  Object getKudos(String sender, Continuation<? super List<KudosData>> completion);
}
