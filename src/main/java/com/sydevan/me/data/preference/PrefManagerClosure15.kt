/*
 * Gson TypeToken for MutableList<AbTestConfig?>; unlike AbTestConfigListTypeToken, it allows null
 * elements.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.AbTestConfig

class PrefManagerClosure15 : TypeToken<MutableList<AbTestConfig?>>()
