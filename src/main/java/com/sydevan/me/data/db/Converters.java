package com.sydevan.me.data.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;

import java.util.List;

/**
 * Reads the customization lines stored as JSON with a cart or customization row.
 */
public final class Converters {

    private Converters() {
    }

    public static List<CustomizationDetailData> fromJsonToCustomizations(String json) {
        if (json == null || json.isEmpty()) return null;
        return new Gson().fromJson(json, new TypeToken<List<CustomizationDetailData>>() {}.getType());
    }
}
