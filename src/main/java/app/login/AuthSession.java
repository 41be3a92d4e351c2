package app.login;

import kotlin.coroutines.Continuation;

public interface AuthSession {
    boolean isSignedIn();
    /**
     * Completes with null when no user is signed in or the fetch fails.
     */
    Object fetchIdToken(Continuation<? super String> continuation);
}
