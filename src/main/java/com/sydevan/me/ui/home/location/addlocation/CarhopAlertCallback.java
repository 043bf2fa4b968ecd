/*
 * Handles the two buttons of a dialog shown by a CarhopFragment. The positive button asks the
 * fragment's callback to refresh, and the negative button does nothing.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

public final class CarhopAlertCallback implements DialogHelper.DialogActionListener {
   public final CarhopFragment fragment;

   public CarhopAlertCallback(CarhopFragment carhopFragment) {
      this.fragment = carhopFragment;
   }

   @Override
   public final void onNegative() {
   }

   @Override
   public final void onPositive() {
      this.fragment.callback.onRefresh();
   }

}
