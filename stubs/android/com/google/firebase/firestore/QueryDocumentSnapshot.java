/*
 * Stand-in for Firestore's QueryDocumentSnapshot (see FirebaseFirestore): a snapshot of a
 * document that exists, as a query returns it.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
