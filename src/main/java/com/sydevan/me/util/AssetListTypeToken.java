/*
 * Captures the generic type List<Asset> so Gson can deserialize a JSON array into a list of
 * assets.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.menu.Asset;

import java.util.List;

class AssetListTypeToken extends TypeToken<List<Asset> > {
    public AssetListTypeToken() {
    }
}
