package com.sydevan.me.data.model.nutritionData;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of user-service/nutrition-info: the address of the nutrition page the side menu
 * opens in the browser.
 */
public class NutritionData {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
