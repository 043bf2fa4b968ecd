/*
 * View type codes for the loyalty home list; each value equals the fixed row position that
 * LoyaltyHomeAdapter.getItemViewType maps to it.
 */
package com.pelrolia.sdk.presentation.pelrolia_home

interface ILoyaltyHomeItem {
    companion object {
        const val LOYALTY_BANNER = 0
        const val LOYALTY_MORE_POINTS = 1
        const val LOYALTY_UNLOCK_VOUCHER = 2
        const val LOYALTY_OFFER = 3
        const val LOYALTY_REWARDS_HISTORY = 4
    }
}
