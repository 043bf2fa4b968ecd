/*
 * Groups three saved-card calls: changing a card's lightning pay status, deleting a card and
 * listing cards. Each is queued asynchronously, and its Result is forwarded to an optional
 * listener. The data manager and its API manager are reached without null checks, so only a null
 * API client skips a request.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.SavedCardsApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.savedcards.LightningPayCardStatus
import com.torlevex.api.model.savedcards.SavedCard
import com.torlevex.api.model.savedcards.SavedCardModel
import com.torlevex.api.network.ADPDataManager

class SavedCardADPRepo(val adpDataManager: ADPDataManager) : SavedCardsApis {

    /**
     * The callback carries a list of SavedCard rather than a single status value.
     */
    override fun changeLightningPayStatus(lightningPayCardStatus: LightningPayCardStatus, listener: ResponseListener<List<SavedCard>>?
    ) {
        adpDataManager.apiManager.apiClient?.changeLightningPayStatus(lightningPayCardStatus)
            ?.enqueue(object : NetworkCallback<List<SavedCard>>() {
                override fun onResponse(result: Result<List<SavedCard>>) {
                    listener?.success(result)
                }
            })
    }

    override fun deleteSaveCards(
        cardId: String?,
        listener: ResponseListener<Boolean>?
    ) {
        // cardId may be null and is passed to the client as it is. The Result wraps a Boolean.
        adpDataManager.apiManager.apiClient?.deleteSaveCard(cardId)
            ?.enqueue(object : NetworkCallback<Boolean>() {
                override fun onResponse(result: Result<Boolean>) {
                    listener?.success(result)
                }
            })
    }

    override fun getSavedCards(listener: ResponseListener<SavedCardModel>?) {
        adpDataManager.apiManager.apiClient?.getSavedCardsList()
            ?.enqueue(object : NetworkCallback<SavedCardModel>() {
                override fun onResponse(result: Result<SavedCardModel>) {
                    listener?.success(result)
                }
            })
    }

}
