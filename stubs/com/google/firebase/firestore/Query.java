/*
 * Stand-in for Cloud Firestore's query over one collection's documents (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Each get scans every stored document synchronously and returns an already completed Task.
 */
public class Query {
    public enum Direction {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, orderField, direction, limit);
    }

    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        String prefix = path + "/";
        // Without orderBy, results follow the preferences map's iteration order, not Firestore's
        // order by document id.
        for (String key : firestore.documents.getAll().keySet()) {
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                found.add(new QueryDocumentSnapshot(firestore.read(key)));
            }
        }
        if (orderField != null) {
            // Firestore leaves documents without the ordering field out of an ordered query.
            found.removeIf(document -> !document.getData().containsKey(orderField));
            Comparator<QueryDocumentSnapshot> order = Comparator.comparing(
                    document -> (Comparable<Object>) document.getData().get(orderField));
            found.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return Tasks.forResult(new QuerySnapshot(found.subList(0, (int) Math.min(limit, found.size()))));
    }
}
