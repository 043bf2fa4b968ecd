package com.sydevan.me.data.api;

import app.core.data.util.tracking.analytics.i51;
import app.core.data.util.tracking.analytics.pd2;
import app.core.data.util.tracking.analytics.tq;
import app.core.data.util.tracking.analytics.u51;

public interface ImageApiClient {
    /**
     * encoded = true inserts the title into the path as-is, so slashes in it remain path
     * separators; callers must pass it already encoded.
     */
    @i51("{imageTitle}")
    tq<Void> checkImageEtag(@pd2(value = "imageTitle", encoded = true) String menuImageUrl,
                            @u51("If-None-Match") String ifETag,
                            @u51("if-modified-since") String ifModifiedSince
    );

}
