package com.sydevan.me.ui.home.menu.checkout

import app.core.data.util.tracking.analytics.NonDeliveryCheckoutSheet

/**
 * Reacts to a value selected in the [NonDeliveryCheckoutSheet].
 */
class CheckoutFragmentListener(checkout: CheckOutFragment)
  : NonDeliveryCheckoutSheet.CheckoutListener {
  @JvmField val mCheckout: CheckOutFragment

  init {
    mCheckout = checkout
  }

  /**
   * The selected value is used as delivery instructions only for dine-in orders, compared
   * case-insensitively.
   */
  override fun onSelected(deliveryType: String) {
    // Dine-in orders apply the selected value as instructions
    if (mCheckout.orderType.equals("DINEIN",
            ignoreCase = true)
    ) {
      mCheckout.applyDeliveryInstructions(deliveryType)
    }

    // Select the future-order option when it is available
    if (mCheckout.rbFuture.isEnabled) {
      mCheckout.rbFuture.isChecked = true
    }
  }
}
