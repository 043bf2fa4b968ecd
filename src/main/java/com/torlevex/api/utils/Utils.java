/*
 * Helpers that build a "productId#parentId" key for products and customization rows, and parse a
 * JSON array of customization details with Gson.
 */
package com.torlevex.api.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.lang.reflect.Type;
import java.util.List;

public class Utils {
    public static String getProductAndParentId(ProductDbDto product) {
        // For id 12 and parent 5 this gives "12#5"; both overloads use the same format, so keys
        // built from either type match.
        return product.getId() + "#" + product.getParentId();
    }

    public static String getProductAndParentId(CustomizationTable product) {
        return product.getProductId() + "#" + product.getParentId();
    }

    public static List<CustomizationDetailData> getCustomizationDetailDataList(String json) {
        // Stays null for null or empty input, and also when parsing throws.
        List<CustomizationDetailData> detailDataList = null;
        try {
            if (json != null && json.length() > 0) {
                Type type = new TypeToken<List<CustomizationDetailData>>(){}.getType();
                 detailDataList = new Gson().fromJson(json, type);
            }
        } catch (Exception e) { }
        return detailDataList;
    }
}
