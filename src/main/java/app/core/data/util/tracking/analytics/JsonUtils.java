/*
 * Converts recursively between org.json trees and plain Java collections. JSON objects become
 * HashMaps and JSON arrays become ArrayLists, and Maps and Iterables are turned back into
 * JSONObject and JSONArray. Each reading method calls the other for nested values, as do the two
 * writing methods, so nesting of any depth is handled. Every method returns null for null input,
 * and JSON null maps to Java null and back.
 */
package app.core.data.util.tracking.analytics;

import android.text.Editable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Utility class to help convert between JSONObject/JSONArray and Map/List */
public final class JsonUtils {
    /** Convert a JSON string to an equivalent Map object */
    public static HashMap jsonStringToMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObjectToMap(jsonObject);
        } catch (JSONException e) {
            // A parse failure, such as an unclosed brace, is passed to this call with the raw text
            // and yields null, the same result as null input.
            com.clevertap.android.sdk.a.m("Error converting " + json + " from JSON", e);
            return null;
        }
    }

    public static ArrayList jsonArrayToList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList list = new ArrayList(jsonArray.length());
        int i = 0;
        while (i < jsonArray.length()) {
            // Explicit JSON nulls become Java null. For example, [1, null, {"a":[2]}] becomes [1,
            // null, {a=[2]}].
            Object value = jsonArray.opt(i);
            if (value == null || value == JSONObject.NULL) {
                value = null;
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (JSONObject.NULL.equals(value)) {
                value = null;
            }
            list.add(value);
            i++;
        }
        return list;
    }

    public static JSONArray iterableToJsonArray(Iterable<?> iterable) throws JSONException {
        if (iterable == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (Object v : iterable) {
            if (v instanceof Map) {
                v = mapToJsonObject((Map) v);
            } else if (v instanceof Iterable) {
                v = iterableToJsonArray((Iterable) v);
            } else if (v == null) {
                // A null element becomes JSONObject.NULL, so the array keeps that position as JSON
                // null.
                v = JSONObject.NULL;
            }
            jsonArray.put(v);
        }
        return jsonArray;
    }

    public static HashMap jsonObjectToMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HashMap map = new HashMap();
        // Key order is not kept, because the result is a HashMap.
        Iterator i = jsonObject.keys();
        while (i.hasNext()) {
            String k = (String) i.next();
            Object value = jsonObject.opt(k);
            if (value == null || value == JSONObject.NULL) {
                value = null;
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (JSONObject.NULL.equals(value)) {
                value = null;
            }
            map.put(k, value);
        }
        return map;
    }

    public static JSONObject mapToJsonObject(Map<String, ?> map) throws JSONException {
        if (map == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (v instanceof Map) {
                v = mapToJsonObject((Map) v);
            } else if (v instanceof Iterable) {
                v = iterableToJsonArray((Iterable) v);
            } else if (v instanceof Editable) {
                v = v.toString();
            } else if (v == null) {
                // JSONObject.put with a null value removes the key instead of storing it, so
                // JSONObject.NULL keeps the key.
                v = JSONObject.NULL;
            }
            jsonObject.put(k, v);
        }
        return jsonObject;
    }
}
