/*
 * Holds a task's type string together with either a video URL or a category id. Which one is set
 * depends on the constructor used, and the other field keeps its Java default of null or 0 until a
 * setter changes it.
 */
package com.sydevan.me.data.model;

public class ActionTaskData {

    public String type;
    public int categoryId;
    public String videoUrl;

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

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
