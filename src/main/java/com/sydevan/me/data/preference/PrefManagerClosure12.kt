package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.AbTestConfig

/**
 * Same type as AbTestConfigListTypeToken; each is a separate subclass for Gson.
 */
class PrefManagerClosure12 : TypeToken<MutableList<AbTestConfig>>()
