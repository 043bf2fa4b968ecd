package com.sydevan.me.data.model;

/**
 * Change payload for a home widget row: only the image with this url is loaded again, the rest of
 * the row stays as bound.
 */
public class ImageReload {

    private final String imageUrl;

    public ImageReload(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
