/*
 * Copies each emitted cart list into the fragment's cartItems, which the config handlers check for
 * emptiness.
 */
package com.sydevan.me.mapstoreselection.ui

import com.torlevex.api.db.entity.cart.CartTable
import kotlin.jvm.functions.Function1

internal class MapStoreSelectionFragmentCartObserver(private val fragment: MapStoreSelectionFragment)
    : Function1<List<CartTable>, Unit> {

    override fun invoke(cartList: List<CartTable>) {
        fragment.cartItems = cartList
    }

}
