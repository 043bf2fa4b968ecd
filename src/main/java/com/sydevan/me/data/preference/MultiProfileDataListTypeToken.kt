/*
 * Gson TypeToken for MutableList<MultiProfileData>; PrefManagerClosure2 and PrefManagerClosure4
 * capture the same type.
 */
package com.sydevan.me.data.preference

import com.sydevan.me.data.model.MultiProfileData
import com.google.gson.reflect.TypeToken

class MultiProfileDataListTypeToken : TypeToken<MutableList<MultiProfileData>>()
