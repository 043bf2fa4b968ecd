/*
 * Sends a conditional HEAD for an image URL so the caller can tell from the status whether its
 * cached copy is still current.
 */
package com.sydevan.me.data.api;

import retrofit2.Call;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Url;


public interface HomeImageApiClient {

    @HEAD
    Call<Void> checkImageEtag(@Url String url,
                            @Header("If-None-Match") String ifETag,
                            @Header("if-modified-since") String ifModifiedSince
    );
}
