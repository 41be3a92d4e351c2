/*
 * Forwards a failed Firebase task's exception to a caller-supplied callback and then records it in
 * Crashlytics. The callback runs first, so an exception thrown by it skips the Crashlytics report.
 */
package app.login;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFailureListener implements OnFailureListener {
    public final Function1 onFailure;

    public LoginFailureListener(Function1 onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onFailure.invoke(it);
        FirebaseCrashlytics.getInstance().recordException(it);
    }
}
