package account.pushnotification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PushTokenRepository {
    /**
     * tokenChanged lets the implementation tell a new token from a resend of the same one.
     */
    Object syncPushToken(String registrationToken, boolean tokenChanged, Continuation<? super Unit> continuation);
}
