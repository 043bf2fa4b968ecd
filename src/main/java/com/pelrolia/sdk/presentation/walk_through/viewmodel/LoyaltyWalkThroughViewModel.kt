/*
 * Hands out the use case's walkthrough LiveData directly and sends analytics when the loyalty
 * walkthrough is shown or an action is clicked. Each fire method reports to its trackers in a
 * fixed sequence and keeps no state.
 */
package com.pelrolia.sdk.presentation.walk_through.viewmodel

import com.pelrolia.sdk.common.events.CTLoyaltyEvents
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.domain.model.config.Walkthrough
import com.pelrolia.sdk.domain.use_case.walkthrough.WalkThroughUseCase
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel
import androidx.lifecycle.MutableLiveData

class LoyaltyWalkThroughViewModel(private val useCase: WalkThroughUseCase) : LoyaltyBaseViewModel() {


    fun getWalkThroughData(): MutableLiveData<Walkthrough> = useCase.getWalkThroughData()

    fun fireWalkThroughActionClicked(action: String) {

        FirebaseLoyaltyEvents.kFCLoyaltyWalkthroughClicked(action)
        LoyaltyTreasureDataEvents.trackLoyaltyWalkThroughEvent(
            "", "ClickedOnKFCLoyaltyIntroPopUp",
            action, "KFCLoyaltyPopUp"
        )

    }

    /**
     * The nullable source goes to both Firebase and Treasure Data. The click event instead sends
     * an empty string in that Treasure Data slot.
     */
    fun fireWalkThroughShownEvent(source: String?) {

        CTLoyaltyEvents.loyaltyIntroShownEvent()
        FirebaseLoyaltyEvents.kFCLoyaltyWalkthroughViewed(source)
        LoyaltyTreasureDataEvents.trackLoyaltyWalkThroughEvent(
            source, "ViewKFCLoyaltyIntroPopUp",
            "", "KFCLoyaltyIntroPopUp"
        )

    }
}
