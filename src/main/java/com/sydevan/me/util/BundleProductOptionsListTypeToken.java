/*
 * Captures the generic type List<BundleProductOptions> so Gson can deserialize JSON arrays of
 * bundle options.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.menu.BundleProductOptions;

import java.util.List;

class BundleProductOptionsListTypeToken extends TypeToken<List<BundleProductOptions> > {
    public BundleProductOptionsListTypeToken() {
    }
}
