// Stand-in for Firebase Firestore (not served by the registry): called members only.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<>(data);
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
        return data == null ? null : data.get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    /**
     * Non-string values become their toString() text, where Firestore throws for a field that is
     * not a string.
     */
    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : value.toString();
    }
}
