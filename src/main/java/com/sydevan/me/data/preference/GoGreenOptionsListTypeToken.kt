/*
 * Gson TypeToken for a mutable list whose GoGreenOptions elements may be null.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.GoGreenOptions

class GoGreenOptionsListTypeToken : TypeToken<MutableList<GoGreenOptions?>>()
