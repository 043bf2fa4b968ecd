/*
 * Gson TypeToken subclass that keeps MutableList<AbTestConfig> available at runtime for
 * deserializing.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.AbTestConfig

class AbTestConfigListTypeToken : TypeToken<MutableList<AbTestConfig>>()
