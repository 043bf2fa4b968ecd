/*
 * Callback through which a FAQ row reports a tapped position to its adapter.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

interface LoyaltyFaqListener {
    fun collsapExpendClick(selectedPosition: Int)
}
