package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.AbTestConfig

/**
 * Same type as AbTestConfigListTypeToken; this is one more separate subclass.
 */
class PrefManagerClosure13 : TypeToken<MutableList<AbTestConfig>>()
