/*
 * Relays an app-update status to a LiveData registered through initUpdateUtils. Nothing is posted
 * while no LiveData is registered.
 */
package com.torlevex.api.utils;

import com.torlevex.api.model.base.Event;

import app.core.data.util.tracking.analytics.ResultLiveData;

public class UpdateUtils {
    public static ResultLiveData<Event<String>> appUpdateLiveData;
    private static Event<String> appUpdateEvent;

    public static void initUpdateUtils(ResultLiveData<Event<String>> appUpdateLiveData) {
        UpdateUtils.appUpdateLiveData = appUpdateLiveData;
    }

    public static void setUpdateStatus(String status) {
        // Only the first status ever passed becomes the event; later calls re-post that same event
        // until it reports being handled.
        if (appUpdateEvent == null)
            appUpdateEvent = new Event<>(status);
        if (appUpdateLiveData == null || appUpdateEvent.isAlreadyHandled())
            return;
        appUpdateLiveData.setValue(appUpdateEvent);
    }
}
