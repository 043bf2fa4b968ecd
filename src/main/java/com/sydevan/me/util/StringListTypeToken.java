/*
 * Captures the generic type List<String> so Gson can deserialize string arrays.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String> > {
    public StringListTypeToken() {
    }
}
