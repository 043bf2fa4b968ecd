/*
 * Declares fetches for a static page selected by a type string and for the FAQ list, both answered
 * through listeners.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.Datum
import com.torlevex.api.model.static_page.StaticPageData

interface StaticDataApis {
    fun getStaticPage(type: String?, listener: ResponseListener<StaticPageData>)
    fun faqList(listener: ResponseListener<List<Datum>>)
}
