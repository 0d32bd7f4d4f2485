/*
 * Writes a registered User as a new Firestore document in the users collection, with an id chosen
 * by Firestore. The returned task completes with the new document's reference or fails, and
 * callers attach their listeners to it.
 */
package app;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import app.model.User;

/**
 * The registered users, one document each in the wser-users collection.
 */
public class UserStore {
    public static Task<DocumentReference> addUser(User user) {
        return FirebaseFirestore.getInstance().collection("wser-users").add(user);
    }
}
