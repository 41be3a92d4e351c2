/*
 * Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** The document's fields, or null when it doesn't exist. */
    public Map<String, Object> getData() {
        return data;
    }
}
