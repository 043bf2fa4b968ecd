/*
 * Gson TypeToken for a nullable ArrayList of nullable strings; PrefManagerClosure25 captures the
 * same type.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken

class StringArrayListTypeToken : TypeToken<ArrayList<String?>?>()
