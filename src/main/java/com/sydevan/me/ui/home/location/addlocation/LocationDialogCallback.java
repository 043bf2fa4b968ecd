/*
 * Connects a dialog to a LocationFragment: the negative button navigates back through the
 * fragment's host, and the positive button does nothing.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;

public final class LocationDialogCallback implements DialogHelper.DialogActionListener {
   public final LocationFragment fragment;

   public LocationDialogCallback(LocationFragment locationFragment) {
      this.fragment = locationFragment;
   }

   @Override
   public final void onNegative() {
      this.fragment.host.goBack();
   }

   @Override
   public final void onPositive() {
   }
}
