/*
 * Gson TypeToken capturing MutableList<CountrySpecificValidation?>, which several sibling
 * subclasses here also capture.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.CountrySpecificValidation

class PrefManagerClosure21 : TypeToken<MutableList<CountrySpecificValidation?>>()
