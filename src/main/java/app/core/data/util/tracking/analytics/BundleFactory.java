/*
 * Small helpers that build string Bundles and StringBuilders, copy a map into a read-only
 * snapshot, log a JSON error and color a TextView from a resource resolved through the Localizer
 * instance.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class BundleFactory {

    /**
     * Puts the first pair and then the second, so when both keys are equal the second value
     * replaces the first.
     */
    public static Bundle createBundle(String keyToPut, String valueToPut, String keyToGet, String valueToGet) {
        Bundle param = new Bundle();
        param.putString(keyToPut, valueToPut);
        param.putString(keyToGet, valueToGet);
        return param;
    }

    /** A new bundle holding the one string. */
    public static Bundle bundleOf(String key, String value) {
        Bundle param = new Bundle();
        param.putString(key, value);
        return param;
    }

    public static String appendAndGet(StringBuilder base, int nodeId, String extra) {
        return base.append(nodeId).append(extra).toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * The copy is made first, so later changes to input are not seen through the returned map.
     */
    public static Map toUnmodifiableMap(HashMap input) {
        return Collections.unmodifiableMap(new HashMap<>(input));
    }

    /**
     * Appends the message to the caller's builder, which keeps it after the debug log is written.
     */
    public static void logJsonError(JSONException error, StringBuilder output, String erroTag) {
        output.append(error.getMessage());
        Log.d(erroTag, output.toString());
    }

    /**
     * The color is resolved by the object returned from instance.getInstance(context) and then
     * applied to the view.
     */
    public static void setTextColorFromResource(Localizer.Companion instance, Context context, int textColor, TextView titleTextView) {
        int color = instance.getInstance(context).getColor(textColor);
        titleTextView.setTextColor(color);
    }
}
