/*
 * Gson model for extension attributes. It holds a list of website ids and a list of CategoryLink
 * entries, both taken as they come from the JSON arrays.
 */
package com.sydevan.me.data.model.suggestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtensionAttributes {

    /**
     * The explicit null matches the default value. A missing "website_ids" key leaves the getter
     * returning null, not an empty list, and the same holds for "category_links".
     */
    @SerializedName("website_ids")
    @Expose
    private List<Integer> websiteIds = null;
    @SerializedName("category_links")
    @Expose
    private List<CategoryLink> categoryLinks = null;

    public List<Integer> getWebsiteIds() {
        return websiteIds;
    }

    public void setWebsiteIds(List<Integer> websiteIds) {
        this.websiteIds = websiteIds;
    }

    public List<CategoryLink> getCategoryLinks() {
        return categoryLinks;
    }

    public void setCategoryLinks(List<CategoryLink> categoryLinks) {
        this.categoryLinks = categoryLinks;
    }

}
