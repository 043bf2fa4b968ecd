/*
 * Gson TypeToken for MutableList<AdvanceOrderServiceStatus>, keeping the element type that erasure
 * would drop.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.AdvanceOrderServiceStatus

class AdvanceOrderServiceStatusListTypeToken : TypeToken<MutableList<AdvanceOrderServiceStatus>>()
