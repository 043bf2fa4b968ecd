/*
 * Gson TypeToken for a nullable mutable list of plain strings.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken

class DataClearTypesTypeToken : TypeToken<MutableList<String>?>()
