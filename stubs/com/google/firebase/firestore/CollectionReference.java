/*
 * Stand-in for Cloud Firestore's collection reference (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;

/**
 * The id that add gives is hex taken from a random UUID, not Firestore's alphanumeric ids.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, null, Long.MAX_VALUE);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        document.set(data);
        return Tasks.forResult(document);
    }
}
