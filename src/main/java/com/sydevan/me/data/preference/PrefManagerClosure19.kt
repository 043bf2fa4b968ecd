/*
 * Gson TypeToken for a HashMap whose String keys and values may be null.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken

class PrefManagerClosure19 : TypeToken<HashMap<String?, String?>>()
