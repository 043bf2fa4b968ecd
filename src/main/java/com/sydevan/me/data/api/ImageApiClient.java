/*
 * Checks an image relative to the base URL with a HEAD request; encoded = true keeps slashes in
 * the path value unescaped.
 */
package com.sydevan.me.data.api;

import retrofit2.Call;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Path;


public interface ImageApiClient {
    @HEAD("{imageTitle}")
    Call<Void> checkImageEtag(@Path(value = "imageTitle", encoded = true) String menuImageUrl,
                            @Header("If-None-Match") String ifETag,
                            @Header("if-modified-since") String ifModifiedSince
    );

}
