package com.sydevan.me.data.api;

import com.sydevan.me.data.model.HomeUIDataModel;
import com.google.gson.JsonObject;
import com.torlevex.api.model.address.PickupLocation;

import java.util.List;

import app.core.data.util.tracking.analytics.b21;
import app.core.data.util.tracking.analytics.g72;
import app.core.data.util.tracking.analytics.gq2;
import app.core.data.util.tracking.analytics.i51;
import app.core.data.util.tracking.analytics.pd2;
import app.core.data.util.tracking.analytics.tq;
import app.core.data.util.tracking.analytics.u51;
import app.core.data.util.tracking.analytics.zh3;

public interface BlobApiClient {

    @b21
    tq<List<PickupLocation>> fetchPickupLocation(@zh3 String url);

    @i51
    tq<Void> checkPickupLocationEtag(@zh3 String url,
                                     @u51("If-None-Match") String ifETag,
                                     @u51("if-modified-since") String ifModifiedSince
    );

    @b21
    tq<HomeUIDataModel> getHomeDataByLanguage(@zh3 String url);

    @b21
    g72<gq2<HomeUIDataModel>> getObservableHomeDataByLanguage(@zh3 String url);

    @i51
    tq<Void> checkHomeEtag(@zh3 String url,
                           @u51("If-None-Match") String ifETag,
                           @u51("if-modified-since") String ifModifiedSince
    );

    @i51
    tq<Void> checkMenuEtag(@zh3 String url,
                           @u51("If-None-Match") String ifETag,
                           @u51("if-modified-since") String ifModifiedSince
    );

    /**
     * The file name is built from the country, menu id and language, for example
     * kfc_{country}_{menuId}_{language}.json filled in from the arguments.
     */
    @i51("kfc_{country}_{menuId}_{language}.json")
    tq<Void> checkConfigEtag(@pd2("country") String country,
                             @pd2("menuId") int menuId,
                             @pd2("language") String language,
                             @u51("If-None-Match") String ifETag
    );

    @b21
    tq<JsonObject> getLottieJson(@zh3 String url);

}
