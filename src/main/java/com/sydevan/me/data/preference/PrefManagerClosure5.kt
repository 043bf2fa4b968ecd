/*
 * Gson TypeToken for MutableList<Instructions>; PrefManagerClosure6 and PrefManagerClosure7
 * capture the same type.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.Instructions

class PrefManagerClosure5 : TypeToken<MutableList<Instructions>>()
