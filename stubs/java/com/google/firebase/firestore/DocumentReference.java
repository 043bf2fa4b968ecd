// Stand-in for Firebase Firestore (not served by the registry): called members only. Listeners
// are called with the document as it stands, and again on every set(), on the main looper as
// Firestore delivers snapshots; a listener removed before its turn is not called.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + name);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot current;
        synchronized (FirebaseFirestore.DOCUMENTS) {
            List<EventListener<DocumentSnapshot>> list = FirebaseFirestore.LISTENERS.get(path);
            if (list == null) {
                list = new ArrayList<>();
                FirebaseFirestore.LISTENERS.put(path, list);
            }
            list.add(listener);
            current = new DocumentSnapshot(getId(), FirebaseFirestore.DOCUMENTS.get(path));
        }
        deliver(listener, current);
        return () -> {
            synchronized (FirebaseFirestore.DOCUMENTS) {
                List<EventListener<DocumentSnapshot>> list = FirebaseFirestore.LISTENERS.get(path);
                if (list != null) list.remove(listener);
            }
        };
    }

    /**
     * The returned task is already complete and never fails, where Firestore completes it only
     * once the server acknowledges the write.
     */
    public Task<Void> set(Map<String, Object> data) {
        List<EventListener<DocumentSnapshot>> listeners;
        DocumentSnapshot snapshot;
        synchronized (FirebaseFirestore.DOCUMENTS) {
            FirebaseFirestore.DOCUMENTS.put(path, new HashMap<>(data));
            List<EventListener<DocumentSnapshot>> list = FirebaseFirestore.LISTENERS.get(path);
            listeners = list == null ? new ArrayList<>() : new ArrayList<>(list);
            snapshot = new DocumentSnapshot(getId(), data);
        }
        for (EventListener<DocumentSnapshot> listener : listeners) {
            deliver(listener, snapshot);
        }
        return Tasks.forResult(null);
    }

    private void deliver(EventListener<DocumentSnapshot> listener, DocumentSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseFirestore.DOCUMENTS) {
                List<EventListener<DocumentSnapshot>> list = FirebaseFirestore.LISTENERS.get(path);
                if (list == null || !list.contains(listener)) return;
            }
            listener.onEvent(snapshot, null);
        });
    }
}
