package account.pushnotification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PushTokenStore {
    Object saveToken(String token, Continuation<? super Unit> continuation);
    /**
     * Completes with null when no token has been saved yet.
     */
    Object getToken(Continuation<? super String> continuation);
}
