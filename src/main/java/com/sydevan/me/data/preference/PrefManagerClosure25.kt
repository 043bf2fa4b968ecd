package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken

/**
 * Same type as StringArrayListTypeToken, as a separate subclass.
 */
class PrefManagerClosure25 : TypeToken<ArrayList<String?>?>()
