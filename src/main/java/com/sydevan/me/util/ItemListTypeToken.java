/*
 * Captures the generic type List<Item> so Gson can deserialize JSON arrays of menu items.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.menu.Item;

import java.util.List;

class ItemListTypeToken extends TypeToken<List<Item> > {
    public ItemListTypeToken() {
    }
}
