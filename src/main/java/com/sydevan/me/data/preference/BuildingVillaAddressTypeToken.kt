/*
 * Gson TypeToken for a single, possibly null, BuildingVillaAddressType value rather than a list.
 */
package com.sydevan.me.data.preference

import com.sydevan.me.data.model.address_options.BuildingVillaAddressType
import com.google.gson.reflect.TypeToken

class BuildingVillaAddressTypeToken : TypeToken<BuildingVillaAddressType?>()
