/*
 * Implements AuthSession on top of FirebaseAuth. isSignedIn checks the current user synchronously.
 * fetchIdToken turns the callback-based token request into a suspending call by handing a
 * SafeContinuation to FetchIdTokenListener, which resumes it when the task finishes.
 */
package app.login;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAuthSession implements AuthSession {
    @Override
    public boolean isSignedIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        // A signed-in user is taken to be one whose current user is non-null.
        return auth.getCurrentUser() != null;
    }

    @Override
    public Object fetchIdToken(Continuation<? super String> continuation) {
        // Suspends until the ID token task completes; resumes with null when no user is signed in
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        FirebaseUser user = auth.getCurrentUser();
        if (user == null) {
            safeContinuation.resumeWith(null);
        } else {
            // Passing true forces Firebase to refresh the token from the server instead of
            // returning a cached one.
            Task<GetTokenResult> task = user.getIdToken(true);
            task.addOnCompleteListener(new FetchIdTokenListener<>(safeContinuation));
            Intrinsics.checkNotNullExpressionValue(task, "currentUser.getIdToken(t\u2026      }\n                }");
        }
        // If the continuation was already resumed, this returns null directly. Otherwise it yields
        // COROUTINE_SUSPENDED, and the listener delivers the token later.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }
}
