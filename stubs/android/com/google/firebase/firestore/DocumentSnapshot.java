/*
 * Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore): a copy of a document's
 * fields at the time of the snapshot; null data for a document that does not exist.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        // Dotted names are literal keys here; Firestore follows them into nested maps.
        return data == null ? null : data.get(field);
    }
}
