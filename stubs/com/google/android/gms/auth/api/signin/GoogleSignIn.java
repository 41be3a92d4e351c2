/*
 * Stand-in for Google Sign-In (play-services-auth), which needs Google Play services: it signs in
 * with a Google account on the device (AccountManager) through SignInHubActivity, and gives the
 * account an ID token, an unsigned JWT with its subject, name and email.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The options are ignored here, unlike the library, which applies them.
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            // 12501: the user cancelled the sign-in
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("name")));
    }
}
