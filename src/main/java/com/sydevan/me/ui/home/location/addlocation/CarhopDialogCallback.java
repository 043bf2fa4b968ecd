/*
 * Turns the negative button of a dialog into a switch to the default pickup flow. The fragment's
 * screen is dismissed, the order source is set to "Carhop", and the host callback is readied,
 * resets the order flow and opens pickup with the fragment's checkout and cart flags.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

public final class CarhopDialogCallback implements DialogHelper.DialogActionListener {
   public final CarhopFragment fragment;

   public CarhopDialogCallback(CarhopFragment carhopFragment) {
      this.fragment = carhopFragment;
   }

   @Override
   public final void onNegative() {
      CarhopFragment carhopFragment = this.fragment;
      // The steps run in this order; if one throws, the steps after it are skipped and the
      // exception is discarded without any message.
      try {
         carhopFragment.dismissScreen();
         carhopFragment.viewModel.setOrderSource("Carhop");
         carhopFragment.callback.onHostReady();
         carhopFragment.callback.resetOrderFlow();
         carhopFragment.callback.openDefaultPickup(carhopFragment.isForCheckout,carhopFragment.isForCart);
      } catch (Exception e) {
      }
   }

   @Override
   public final void onPositive() {
   }
}
