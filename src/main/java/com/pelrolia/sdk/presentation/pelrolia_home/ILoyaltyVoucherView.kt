/*
 * Constants for two voucher row kinds, a voucher card and an empty state.
 */
package com.pelrolia.sdk.presentation.pelrolia_home

interface ILoyaltyVoucherView {
    companion object {
        const val VOUCHER_CARD = 0
        const val VOUCHER_EMPTY = 1
    }
}
