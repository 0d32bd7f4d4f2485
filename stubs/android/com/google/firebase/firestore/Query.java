/*
 * Stand-in for Firestore's Query (see FirebaseFirestore): a collection with whereIn filters,
 * matched against the in-memory documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<String> fields;
    private final List<List<?>> values;

    Query(FirebaseFirestore firestore, String path, List<String> fields, List<List<?>> values) {
        this.firestore = firestore;
        this.path = path;
        this.fields = fields;
        this.values = values;
    }

    /**
     * Accepts an empty list, which matches nothing; Firestore throws on it.
     */
    public Query whereIn(String field, List<?> in) {
        List<String> f = new ArrayList<>(fields);
        List<List<?>> v = new ArrayList<>(values);
        f.add(field);
        v.add(new ArrayList<>(in));
        return new Query(firestore, path, f, v);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, this, listener);
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> matching = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.readAll(path)) {
            boolean match = true;
            for (int i = 0; i < fields.size(); i++) {
                // Uses equals, so a Long 1 misses a stored Integer 1; Firestore compares numbers
                // by value.
                match &= values.get(i).contains(doc.get(fields.get(i)));
            }
            if (match) {
                matching.add((QueryDocumentSnapshot) doc);
            }
        }
        return new QuerySnapshot(Collections.unmodifiableList(matching));
    }
}
