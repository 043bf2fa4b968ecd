/*
 * Writes each line from OkHttp's logging interceptor to the debug log, re-indenting lines that
 * begin with '{' as JSON.
 */
package com.pelrolia.sdk.data.remote;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import okhttp3.logging.HttpLoggingInterceptor;

public class CustomHttpLogger implements HttpLoggingInterceptor.Logger {
    private final String logName = "OkHttp";
    @Override
    public void log(String message) {

        // Any line not starting with '{', such as a header, is logged as is.
        if(!message.startsWith("{")) {
            Log.d(logName,message);
            return;
        }
        // Malformed JSON, or running out of memory while formatting, falls back to logging the raw
        // line.
        try {
            GsonBuilder gson = new GsonBuilder();
            gson.setPrettyPrinting();

            JsonParser jp = new JsonParser();
            JsonElement je =jp.parse(message);
            String prettyJson = gson.create().toJson(je);
            Log.d(logName,prettyJson);
        } catch (JsonSyntaxException m) {
            Log.d(logName, message);
        } catch (OutOfMemoryError e) {
            Log.d(logName, message);
        }

    }
}
