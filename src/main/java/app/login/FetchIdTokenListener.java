/*
 * Bridges a Firebase ID token task back to a waiting coroutine. When the task completes, it
 * resumes the stored continuation with the token string, or with null on failure.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FetchIdTokenListener<TResult> implements OnCompleteListener<GetTokenResult> {
    public final Continuation continuation;

    public FetchIdTokenListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        String result = null;
        // A successful task that carries no result still resumes with null.
        if (task.isSuccessful()) {
            GetTokenResult tokenResult = task.getResult();
            if (tokenResult != null) {
                result = tokenResult.getToken();
            }
        } else {
            // Failures are sent to Crashlytics instead of being rethrown, so the caller sees only
            // null and must treat it as no token.
            Exception exception = task.getException();
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
        continuation.resumeWith(result);
    }
}
