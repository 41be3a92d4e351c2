package app.core.common.util

import android.app.Activity
import android.content.Intent
import app.login.LoginFailureListener
import app.login.LoginTaskListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.core.StringIds

/**
 * Signs in to Firebase with the account of a Google sign-in result (request code 1). onResult gets
 * the sign-in task, then the login event goes out; a failed or cancelled Google sign-in goes to
 * onFailure.
 */
fun Activity.handleSignInResult(data: Intent?, onResult: (Task<*>) -> Unit, onFailure: (Exception) -> Unit) {
    try {
        // getResult throws ApiException when Google sign-in failed or was cancelled, which the
        // catch below handles.
        val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        // The Google ID token becomes the Firebase credential; no access token is passed.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        // The cast to Task<Any> lets the generic listeners attach; generics are erased at runtime,
        // so it does nothing then.
        @Suppress("UNCHECKED_CAST")
        (FirebaseAuth.getInstance().signInWithCredential(credential) as Task<Any>)
            .addOnCompleteListener(this, LoginTaskListener<Any>(this, onResult))
            .addOnFailureListener(LoginFailureListener(onFailure))
    } catch (e: ApiException) {
        // The same failure listener as a failed Firebase sign-in.
        LoginFailureListener(onFailure).onFailure(e)
    }
}

/** The Google sign-in client asking for the ID token Firebase signs in with, and the email. */
fun Activity.signInClient(): GoogleSignInClient = GoogleSignIn.getClient(this,
    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(StringIds.default_web_client_id)).requestEmail().build())
