/*
 * Singleton comparator that orders Firestore documents by their key.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

public final class DocumentIdComparator implements Comparator {
    public static final DocumentIdComparator INSTANCE = new DocumentIdComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Documents, and anything else throws ClassCastException.
        KeyedDocument document = (Document) first;
        KeyedDocument document2 = (Document) second;
        int i = Document.e;
        return document.key.compareTo(document2.key);
    }
}
