/*
 * Loads a JSON array from an Android asset path or from a raw resource id. Both public entry
 * points open a stream, pass it to one shared reader and close it afterwards. Any failure gives
 * back an empty array instead.
 */
package com.torlevex.api.model.googlepayment.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;

public class Json {

    public static JSONArray readFromFile(Context ctx, String fileLoc) {
        try (InputStream in = ctx.getAssets().open(fileLoc)) {
            return readFromInputStream(in);
        } catch (Exception e) {
            // A missing asset, an I/O error and malformed JSON all end here, so callers cannot
            // tell them from a genuinely empty array.
            return new JSONArray();
        }
    }

    private static JSONArray readFromInputStream(InputStream inputStream) throws JSONException {
        // Lines are joined with no separator, so the newlines disappear before parsing.
        String json = new BufferedReader(
                new InputStreamReader(inputStream))
                .lines()
                .collect(Collectors.joining());

        return new JSONArray(json);
    }

    public static JSONArray readFromResources(Context ctx, int file) {
        try (InputStream in = ctx.getResources().openRawResource(file)) {
            return readFromInputStream(in);
        } catch (Exception e) {
            return new JSONArray();
        }

    }

}
