/*
 * Two-step contract: buildPayload makes a JSONObject for an EndpointId and may throw
 * JSONException, and send takes a payload with an EndpointId.
 */
package app.core.data.util.tracking.analytics;

import com.clevertap.android.sdk.network.EndpointId;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEndpointHandler {
    public JSONObject buildPayload(EndpointId endpointId) throws JSONException;

    public void send(JSONObject payload, EndpointId endpointId);
}
