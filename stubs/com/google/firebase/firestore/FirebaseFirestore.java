/*
 * Stand-in for Cloud Firestore: no Firebase project exists here, so documents are kept on the device,
 * one JSON map per document path in the app's preferences. It does the work the app asks of it:
 * set, get, add with a generated id, and queries ordered by a field with a limit.
 */
package com.google.firebase.firestore;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class FirebaseFirestore {
    /**
     * Numbers read back as Long or Double, as in Firestore.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final SharedPreferences documents;

    private FirebaseFirestore(FirebaseApp app) {
        documents = app.getApplicationContext().getSharedPreferences("FirestoreStandIn", 0);
    }

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore(FirebaseApp.getInstance());
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    Map<String, Object> read(String path) {
        String json = documents.getString(path, null);
        return json == null ? null : GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    void write(String path, Map<String, Object> data) {
        documents.edit().putString(path, GSON.toJson(data)).commit();
    }
}
