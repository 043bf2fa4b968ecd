/*
 * Places the fragment's order, first forcing cash as the payment choice when any cart item is not
 * available; a null cart list skips that check.
 */
package com.sydevan.me.ui.home.menu.checkout

class PlaceOrderRunnable(@JvmField val fragment: CheckOutFragment) : Runnable {

  override fun run() {
    val checkOutFragment = fragment
    var found = false

    if(checkOutFragment.cartItems!= null)
    for (cartTable in checkOutFragment.cartItems!!) {
      if (cartTable.isNotAvailable) {
        found = true
        break
      }
    }

    if (found) {
      checkOutFragment.isCashSelected = true
    }
    checkOutFragment.placeOrder()

  }
}
