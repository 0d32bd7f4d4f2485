/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served:
 * an in-memory, process-wide document store with collections, documents, whereIn queries and
 * snapshot listeners. Listeners are called on the main looper, once when registered and again
 * after each write to their collection. Writes return play-services Tasks.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FirebaseFirestore {
    /** Firestore refuses documents over 1 MiB (1,048,576 bytes less a small overhead). */
    static final int MAX_DOCUMENT_BYTES = 1048487;

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final ObjectMapper mapper = new ObjectMapper();
    private final Random random = new Random();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Drops every document and listener. */
    public synchronized Task<Void> clearPersistence() {
        // Firestore only clears the device cache, never server data, and fails while the instance
        // is in use.
        collections.clear();
        listeners.clear();
        return Tasks.forResult(null);
    }

    String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(chars.charAt(random.nextInt(chars.length())));
        }
        return id.toString();
    }

    /** A value as Firestore keeps it: plain maps, lists, strings, numbers and booleans. */
    Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Jackson maps the object, so a Date becomes milliseconds, where Firestore would store a
        // Timestamp.
        return mapper.convertValue(value, Object.class);
    }

    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Object> data = documents(collection).get(id);
        return data == null ? null : copy(data);
    }

    synchronized List<DocumentSnapshot> readAll(String collection) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents(collection).entrySet()) {
            result.add(new QueryDocumentSnapshot(e.getKey(), copy(e.getValue())));
        }
        return result;
    }

    /** Sets (merge false) or updates (merge true, the document must exist) a document. */
    synchronized Task<Void> write(String collection, String id, Map<String, Object> fields, boolean merge) {
        Map<String, Object> current = documents(collection).get(id);
        if (merge && current == null) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        Map<String, Object> next = merge ? new LinkedHashMap<>(current) : new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            next.put(e.getKey(), toStored(e.getValue()));
        }
        try {
            // Measures the JSON encoding, not the size rules Firestore applies to names and
            // values, so the limit trips at other sizes.
            if (mapper.writeValueAsBytes(next).length > MAX_DOCUMENT_BYTES) {
                return Tasks.forException(new FirebaseFirestoreException("INVALID_ARGUMENT: Document " + collection + "/" + id + " exceeds the maximum size"));
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseFirestoreException("INVALID_ARGUMENT: " + e.getMessage()));
        }
        documents(collection).put(id, next);
        for (Listener listener : new ArrayList<>(listeners)) {
            // Each listener on the collection fires after any write there, whether or not its
            // document or result changed; Firestore fires only on a change.
            if (listener.collection.equals(collection)) {
                post(listener);
            }
        }
        return Tasks.forResult(null);
    }

    synchronized ListenerRegistration listen(String collection, Object target, EventListener<?> eventListener) {
        final Listener listener = new Listener(collection, target, eventListener);
        listeners.add(listener);
        post(listener);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    listeners.remove(listener);
                }
            }
        };
    }

    private void post(final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseFirestore.this) {
                    if (!listeners.contains(listener)) {
                        return;
                    }
                }
                listener.deliver();
            }
        });
    }

    private Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collection, docs);
        }
        return docs;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> copy(Map<String, Object> data) {
        // Jackson gives integers back as Integer where they fit; Firestore returns every integer
        // as a Long.
        return mapper.convertValue(data, Map.class);
    }

    private static class Listener {
        final String collection;
        final Object target;
        final EventListener eventListener;

        Listener(String collection, Object target, EventListener<?> eventListener) {
            this.collection = collection;
            this.target = target;
            this.eventListener = eventListener;
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (target instanceof Query) {
                eventListener.onEvent(((Query) target).snapshot(), null);
            } else {
                eventListener.onEvent(((DocumentReference) target).snapshot(), null);
            }
        }
    }
}
