/*
 * Reads JSON assets by absolute URL and uses conditional HEAD requests to check whether cached
 * copies are stale. The HEAD methods send If-None-Match and if-modified-since so the server can
 * answer 304 when nothing changed. They return Call<Void> because HEAD replies carry no body.
 */
package com.sydevan.me.data.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.Response;
import retrofit2.http.Url;

import com.torlevex.api.model.HomeUIDataModel;
import com.google.gson.JsonObject;
import com.torlevex.api.model.address.PickupLocation;

import java.util.List;


public interface BlobApiClient {

    @GET
    Call<List<PickupLocation>> fetchPickupLocation(@Url String url);

    @HEAD
    Call<Void> checkPickupLocationEtag(@Url String url,
                                     @Header("If-None-Match") String ifETag,
                                     @Header("if-modified-since") String ifModifiedSince
    );

    @GET
    Call<HomeUIDataModel> getHomeDataByLanguage(@Url String url);

    /**
     * Same request as getHomeDataByLanguage, exposed as an Observable of the full Response.
     */
    @GET
    Observable<Response<HomeUIDataModel>> getObservableHomeDataByLanguage(@Url String url);

    @HEAD
    Call<Void> checkHomeEtag(@Url String url,
                           @Header("If-None-Match") String ifETag,
                           @Header("if-modified-since") String ifModifiedSince
    );

    @HEAD
    Call<Void> checkMenuEtag(@Url String url,
                           @Header("If-None-Match") String ifETag,
                           @Header("if-modified-since") String ifModifiedSince
    );

    /**
     * Unlike the other checks, the file name is built from country, menuId and language against
     * the base URL, and only If-None-Match is sent.
     */
    @HEAD("kfc_{country}_{menuId}_{language}.json")
    Call<Void> checkConfigEtag(@Path("country") String country,
                             @Path("menuId") int menuId,
                             @Path("language") String language,
                             @Header("If-None-Match") String ifETag
    );

    @GET
    Call<JsonObject> getLottieJson(@Url String url);

}
