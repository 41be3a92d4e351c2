/*
 * Stand-in for Firebase Authentication: no Firebase project exists here. A Google credential signs
 * in a local account on this device (the Google ID token's subject, name, email and picture), kept in the
 * app's preferences until sign-out, as Firebase keeps its signed-in user.
 */
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Each getInstance call gives a new object over the same preferences. Sign-in commits before it
 * returns an already completed Task, unlike Firebase's asynchronous sign-in.
 */
public class FirebaseAuth {
    private final SharedPreferences preferences;

    private FirebaseAuth(FirebaseApp app) {
        preferences = app.getApplicationContext().getSharedPreferences("FirebaseAuthStandIn", 0);
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance());
    }

    public FirebaseUser getCurrentUser() {
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(uid, preferences.getString("name", null), preferences.getString("email", null),
                preferences.getString("picture", null));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JsonObject claims;
        try {
            String[] parts = credential.idToken.split("\\.");
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            claims = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return Tasks.forException(new IllegalArgumentException("invalid Google ID token"));
        }
        if (!claims.has("sub")) {
            return Tasks.forException(new IllegalArgumentException("Google ID token without subject"));
        }
        String subject = claims.get("sub").getAsString();
        // The uid is the MD5 name-based UUID of "google:" plus the subject, with hyphens removed,
        // so one account always gets the same uid.
        preferences.edit()
                .putString("uid", UUID.nameUUIDFromBytes(("google:" + subject).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""))
                .putString("name", claims.has("name") ? claims.get("name").getAsString() : null)
                .putString("email", claims.has("email") ? claims.get("email").getAsString() : null)
                .putString("picture", claims.has("picture") ? claims.get("picture").getAsString() : null)
                .commit();
        return Tasks.forResult(new AuthResult() {
        });
    }

    public void signOut() {
        preferences.edit().clear().commit();
    }
}
