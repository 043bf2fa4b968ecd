/*
 * Gson TypeToken for MutableList<Instructions>, with non-null elements as written in the type.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.Instructions

class PrefManagerClosure6 : TypeToken<MutableList<Instructions>>()
