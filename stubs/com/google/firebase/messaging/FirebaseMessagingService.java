/*
 * Stand-in for Firebase's FirebaseMessagingService: a plain Service whose onNewToken the app
 * overrides; nothing here receives messages from a server.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
