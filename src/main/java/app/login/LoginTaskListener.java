/*
 * Runs when a login task completes, whether it succeeded or failed. It passes the task to the
 * callback, then sends a local broadcast with action login-event so that other parts of the app
 * can react.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTaskListener<TResult> implements OnCompleteListener<Object> {
    public final Activity activity;
    public final Function1 onResult;

    public LoginTaskListener(Activity activity, Function1 onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        onResult.invoke(task);

        // The broadcast is sent only after the callback returns, so receivers see any state the
        // callback has set.
        Intent intent = new Intent("login-event");
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
    }
}
