/*
 * Callable that turns the DataStore's diffs map into a JSON string and writes it to shared
 * preferences under a key built from the context, logging each step. A missing map or a JSON error
 * leads to null being written instead. A write error is printed and swallowed, and the call always
 * returns null.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class DiffsSaveTask implements Callable {
    public final DataStore owner;

    public DiffsSaveTask(DataStore dataStore) {
        this.owner = dataStore;
    }

    @Override
    public final Object call() {
        String str;
        DataStore dataStore = this.owner;
        // Throws NullPointerException at once if the owner is null.
        dataStore.getClass();
        DataStore.log("saveDiffs() called");
        if (dataStore.diffs != null) {
            try {
                str = JsonUtils.mapToJsonObject(dataStore.diffs).toString();
            } catch (JSONException e) {
                com.clevertap.android.sdk.a.m("Error converting " + dataStore.diffs + " to JSON", e);
                str = null;
            }
        } else {
            str = null;
        }
        DataStore.log("storeDataInCache() called with: data = [" + str + "]");
        // The key comes from the context plus a fixed name, so each context writes to its own
        // entry.
        String key = CacheStore.getKey(dataStore.context, "variablesKey");
        try {
            CacheStore.write(dataStore.sharedPrefs, key, str);
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
