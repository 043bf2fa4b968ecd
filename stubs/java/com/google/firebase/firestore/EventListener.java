// Stand-in for Firebase Firestore (not served by the registry): called members only.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
