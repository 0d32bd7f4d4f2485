/*
 * Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore): why a write or
 * listen failed, the status code leading the message.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Carries no status code, while the Firestore exception also exposes one through getCode.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
