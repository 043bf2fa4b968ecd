/*
 * One category link inside ExtensionAttributes. It maps "category_id" as a string and "position"
 * as a boxed Integer.
 */
package com.sydevan.me.data.model.suggestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryLink {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * This is an Integer rather than an int, so a missing "position" reads back as null, not 0.
     */
    @SerializedName("position")
    @Expose
    private Integer position;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
