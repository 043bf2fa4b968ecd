/*
 * Captures the generic type List<Integer> so Gson can deserialize integer arrays.
 */
package com.sydevan.me.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken extends TypeToken<List<Integer> > {
    public IntegerListTypeToken() {
    }
}
