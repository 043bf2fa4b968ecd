/*
 * Captures the generic type List<PickupLocation> so Gson can deserialize JSON arrays of pickup
 * locations.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.address.PickupLocation;

import java.util.List;

class PickupLocationListTypeToken extends TypeToken<List<PickupLocation> > {
    public PickupLocationListTypeToken() {
    }
}
