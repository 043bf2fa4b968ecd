/*
 * Holds cache data for one image: a name, an ETag, a last-modified value and a numeric refresh
 * time. Each field has a plain getter and setter, and only the ETag getter changes what it
 * returns.
 */
package com.sydevan.me.data.db.entity;

import android.text.TextUtils;

public class ImageEtag {

    private long imageRefreshTime;
    private String etag;
    private String imageName;
    private String lastModified;

    /**
     * A null or empty ETag comes back as the string "0", so callers never get null here. The
     * setter still stores whatever it is given.
     */
    public String getEtag() {
        return TextUtils.isEmpty(etag)?"0":etag;
    }

    public String getImageName() {
        return imageName;
    }

    public long getImageRefreshTime() {
        return imageRefreshTime;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageRefreshTime(long imageRefreshTime) {
        this.imageRefreshTime = imageRefreshTime;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
