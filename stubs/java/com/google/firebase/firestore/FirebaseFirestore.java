// Stand-in for Firebase Firestore (not served by the registry): called members only. Documents
// live in memory in one static store; a write (DocumentReference.set) calls the snapshot listeners
// of that document. The replacement backend's documents come in through document(path).set(): the
// job tests and the launcher hand each document it writes on (BackendServer.onDocumentWrite).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final Map<String, Map<String, Object>> DOCUMENTS = new HashMap<>();
    static final Map<String, List<EventListener<DocumentSnapshot>>> LISTENERS = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(path);
    }
}
