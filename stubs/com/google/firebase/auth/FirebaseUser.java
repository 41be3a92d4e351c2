/*
 * Stand-in for Firebase Authentication's signed-in user. Its ID token carries the user's id, name
 * and email as an unsigned JWT, which the backend replacement reads.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Holds fields read from preferences; getIdToken ignores forceRefresh and builds each token
 * locally at once, without the expiry claims of Firebase's server-signed tokens.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String picture;

    FirebaseUser(String uid, String displayName, String email, String picture) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.picture = picture;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return picture == null ? null : Uri.parse(picture);
    }

    public String getEmail() {
        return email;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        JsonObject claims = new JsonObject();
        claims.addProperty("user_id", uid);
        claims.addProperty("name", displayName);
        claims.addProperty("email", email);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags);
        String payload = Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags);
        return Tasks.forResult(new GetTokenResult(header + "." + payload + "."));
    }
}
