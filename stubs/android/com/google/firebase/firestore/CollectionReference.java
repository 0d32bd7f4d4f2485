/*
 * Stand-in for Firestore's CollectionReference (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<String>(), new ArrayList<List<?>>());
    }

    public DocumentReference document(String id) {
        // Takes the id unchecked; Firestore throws on a null id.
        return new DocumentReference(firestore, path, id);
    }

    /** Adds a document with a new id; data is a Map or an object with public fields or getters. */
    public Task<DocumentReference> add(Object data) {
        final DocumentReference ref = document(firestore.newId());
        return ref.set(data).continueWith(new Continuation<Void, DocumentReference>() {
            @Override
            public DocumentReference then(Task<Void> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return ref;
            }
        });
    }
}
