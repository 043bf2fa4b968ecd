/*
 * Gson TypeToken for a mutable list of nullable CategoryModel entries.
 */
package com.sydevan.me.data.preference

import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.menu.CategoryModel

class PrefManagerClosure23 : TypeToken<MutableList<CategoryModel?>>()
