/*
 * A static page entry mapped by Gson, with a type, a url and a title that can be changed.
 */
package com.torlevex.api.model.static_page

import com.google.gson.annotations.SerializedName

data class StaticPageData(@SerializedName("type") val type: String?, @SerializedName("url") val url: String, @SerializedName("title") var title: String?)
