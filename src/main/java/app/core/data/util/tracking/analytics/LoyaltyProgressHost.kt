package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest

/** What the loyalty screens ask of the home activity. */
interface LoyaltyProgressHost {
    fun addLoyaltyNumber(request: LoyaltyAddNumberRequest)

    fun openLoyaltyInfo()

    fun showLoyaltyWalkThrough(via: String?)

    fun onRedeemClicked()
}
