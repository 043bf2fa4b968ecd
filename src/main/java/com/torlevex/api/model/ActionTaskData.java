/*
 * Holds the inputs for one action task: a type string together with either a category and product
 * id, a category id alone, or a video URL, depending on which constructor builds it. Fields that a
 * constructor does not set keep Java defaults, so the ids read 0 and videoUrl reads null.
 */
package com.torlevex.api.model;

/**
 * this class file responsible for storing the data related to
 * an action task
 */

public class ActionTaskData {
    private String type;
    private String videoUrl;
    private int categoryId;
    private int productId;

    public ActionTaskData(String type, int categoryId, int productId) {
        this.categoryId = categoryId;
        this.type = type;
        this.productId = productId;
    }

    /**
     * For a video task both ids stay 0.
     */
    public ActionTaskData(String type, String videoUrl) {
        this.videoUrl = videoUrl;
        this.type = type;
    }

    public ActionTaskData(String type, int categoryId) {
        this.categoryId = categoryId;
        this.type = type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
