/*
 * Captures List<CountriesData> as a full generic type for Gson to deserialize into.
 */
package com.torlevex.countrymanager.utils

import com.google.gson.reflect.TypeToken
import com.torlevex.countrymanager.model.CountriesData

class CountriesTypeToken : TypeToken<List<CountriesData>>()
