/*
 * Captures the generic type List<ConfigurableProductOption> so Gson can deserialize JSON arrays of
 * configurable options.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.menu.ConfigurableProductOption;

import java.util.List;

class ConfigurableProductOptionListTypeToken extends TypeToken<List<ConfigurableProductOption> > {
    public ConfigurableProductOptionListTypeToken() {
    }
}
