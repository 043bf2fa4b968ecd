/*
 * Formats OkHttp logging output for Logcat under the tag "OkHttp". Lines starting with "{" are
 * treated as JSON bodies and re-emitted pretty-printed, and anything else is logged unchanged.
 */
package com.torlevex.api.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import okhttp3.logging.HttpLoggingInterceptor;

public class CustomHttpLogger implements HttpLoggingInterceptor.Logger {
    private final String logName = "OkHttp";

    @Override
    public void log(String message) {
        if (!message.startsWith("{")) {
            Log.d(logName, message);
            return;
        }
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            message = gson.toJson(new JsonParser().parse(message));
            Log.d(logName, message);
        } catch (JsonSyntaxException m) {
            Log.d(logName, message);
        } catch (OutOfMemoryError e) {
            Log.d(logName, message);
        }
    }
}
