/*
 * Stand-in for Firebase's FirebaseApp (firebase-common): no Firebase project exists here, so the
 * default app is just the running application, whose preferences the other Firebase stand-ins keep
 * their data in.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * A new object on every call, unlike Firebase's single default app.
     */
    public static FirebaseApp getInstance() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new FirebaseApp((Context) application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
