/*
 * Stand-in for Firebase Analytics: there is no analytics server here, so logged events (with the
 * default event parameters merged in) go to the device log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * logEvent checks no event-name or parameter limits, unlike Firebase, and at once logs the name
 * and the merged key=value pairs.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Bundle defaultEventParameters = new Bundle();

    public static final class Param {
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setDefaultEventParameters(Bundle parameters) {
        if (parameters == null) {
            defaultEventParameters.clear();
        } else {
            defaultEventParameters.putAll(parameters);
        }
    }

    public synchronized void logEvent(String name, Bundle parameters) {
        Bundle event = new Bundle(defaultEventParameters);
        if (parameters != null) {
            event.putAll(parameters);
        }
        StringBuilder text = new StringBuilder(name);
        for (String key : event.keySet()) {
            text.append(' ').append(key).append('=').append(event.get(key));
        }
        Log.i("FirebaseAnalytics", text.toString());
    }
}
