// Stand-in for the Treasure Data Android SDK (com.treasuredata:td-android-sdk is not served).
// Written from the loyalty SDK's callers only: events are kept in memory, and an upload hands
// them over to nobody and reports success. Nothing is sent over the network.
package com.treasuredata.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureData {

    public static TreasureData sharedInstance;

    private final List<Map<String, Object>> events = new ArrayList<>();
    private String defaultDatabase;
    private String tableName;
    private boolean developmentModeEnabled;
    private boolean debugInfoEnabled;

    public TreasureData(Context context, String apiKey, String apiEndpoint) {
    }

    public static TreasureData getInstance() {
        return sharedInstance;
    }

    public void setDefaultDatabase(String database) {
        defaultDatabase = database;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean getDevelopmentModeEnabled() {
        return developmentModeEnabled;
    }

    public void setDevelopmentModeEnabled(boolean enabled) {
        developmentModeEnabled = enabled;
    }

    public boolean getDebugInfoEnabled() {
        return debugInfoEnabled;
    }

    public void setDebugInfoEnabled(boolean enabled) {
        debugInfoEnabled = enabled;
    }

    public void enableAutoAppendUniqueId() {
    }

    public void enableAutoAppendModelInformation() {
    }

    public void enableAutoAppendAppInformation() {
    }

    public void enableAutoAppendLocaleInformation() {
    }

    public void startSession(String table) {
    }

    public void endSession(String table) {
    }

    public synchronized void addEvent(String table, Map<String, Object> record) {
        Map<String, Object> event = new HashMap<>(record);
        event.put("#table", defaultDatabase + "." + table);
        events.add(event);
    }

    /** The events added and not yet uploaded. */
    public synchronized List<Map<String, Object>> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void uploadEvents(TDCallback callback) {
        events.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
