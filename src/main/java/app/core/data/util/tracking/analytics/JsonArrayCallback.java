package app.core.data.util.tracking.analytics;

import org.json.JSONArray;

/**
 * Callback receiving a JSON array together with a flag.
 */
public interface JsonArrayCallback {
    /**
     * Only the array and the flag are passed; the flag's meaning is set by whoever invokes it.
     */
    public void onResult(JSONArray result, boolean fromServer);
}
