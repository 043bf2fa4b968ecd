/*
 * Declares saved-card calls for listing cards, deleting one by id and switching lightning-pay
 * status. Listing and deleting have empty default bodies and stay silent unless overridden, while
 * every implementer must supply the status change, which answers with a card list.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.savedcards.LightningPayCardStatus
import com.torlevex.api.model.savedcards.SavedCard
import com.torlevex.api.model.savedcards.SavedCardModel

interface SavedCardsApis {
    fun deleteSaveCards(id: String?, listener: ResponseListener<Boolean>?) {}
    fun getSavedCards(listener: ResponseListener<SavedCardModel>?) {}
    fun changeLightningPayStatus(lightningPayCardStatus: LightningPayCardStatus, listener: ResponseListener<List<SavedCard>>?)
}
