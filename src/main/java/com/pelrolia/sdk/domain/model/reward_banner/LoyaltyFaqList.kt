/*
 * Typed list of FAQ items that gives the faqs field a concrete element type. Each override only
 * calls the ArrayList version, so matching relies on the data class equality of
 * LoyaltyFaqListItem.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import java.util.ArrayList

class LoyaltyFaqList : ArrayList<LoyaltyFaqListItem>() {
    override fun contains(element: LoyaltyFaqListItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LoyaltyFaqListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LoyaltyFaqListItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LoyaltyFaqListItem): Boolean {
        return super.remove(element)
    }
}
