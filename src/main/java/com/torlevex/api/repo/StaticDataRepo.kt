/*
 * Fetches the FAQ list and static page data from the API client, relaying each asynchronous Result
 * to a required listener.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.StaticDataApis
import com.torlevex.api.model.Datum
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.static_page.StaticPageData
import com.torlevex.api.network.ADPDataManager

class StaticDataRepo(val dataManager: ADPDataManager) : StaticDataApis {

    /**
     * The listener here is non-null, yet it still gets no call when the API client is null and
     * nothing is queued.
     */
    override fun faqList(listener: ResponseListener<List<Datum>>) {
        dataManager.apiManager.apiClient?.faqList()?.enqueue(object : NetworkCallback<List<Datum>>() {
            override fun onResponse(result: Result<List<Datum>>) {
                listener.success(result)
            }
        })
    }

    /**
     * pageUrl may be null and is handed straight to getStaticPageUrl.
     */
    override fun getStaticPage(pageUrl: String?, listener: ResponseListener<StaticPageData>) {
        dataManager.apiManager.apiClient?.getStaticPageUrl(pageUrl)
            ?.enqueue(object : NetworkCallback<StaticPageData>() {
                override fun onResponse(result: Result<StaticPageData>) {
                    listener.success(result)
                }
            })
    }
}
