package com.sydevan.me.data.preference

import com.sydevan.me.data.model.MultiProfileData
import com.google.gson.reflect.TypeToken

/**
 * Same type as MultiProfileDataListTypeToken, as a separate subclass.
 */
class PrefManagerClosure2 : TypeToken<MutableList<MultiProfileData>>()
