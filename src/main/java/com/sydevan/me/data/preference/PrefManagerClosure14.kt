/*
 * Gson TypeToken for a mutable list of nullable CountrySpecificValidation entries.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.CountrySpecificValidation

class PrefManagerClosure14 : TypeToken<MutableList<CountrySpecificValidation?>>()
