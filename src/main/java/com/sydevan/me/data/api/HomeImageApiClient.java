package com.sydevan.me.data.api;

import app.core.data.util.tracking.analytics.i51;
import app.core.data.util.tracking.analytics.tq;
import app.core.data.util.tracking.analytics.u51;
import app.core.data.util.tracking.analytics.zh3;

/**
 * Freshness check for home images by absolute URL, using ETag and modified-since headers without
 * downloading the body.
 */
public interface HomeImageApiClient {

    @i51
    tq<Void> checkImageEtag(@zh3 String url,
                            @u51("If-None-Match") String ifETag,
                            @u51("if-modified-since") String ifModifiedSince
    );
}
