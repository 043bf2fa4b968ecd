/*
 * Reports a failure action to the user. When DialogHelper signals a failure, the
 * LocationFragment's host shows the action string from the supplied Attributes, and the flag and
 * identifier list are ignored.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Attributes;
import com.torlevex.api.model.others.Identifier;

import java.util.List;

public final class LocationActionCallback  implements DialogHelper.FailureActionListener {
   public final LocationFragment fragment;

   public LocationActionCallback(LocationFragment locationFragment) {
      this.fragment = locationFragment;
   }

   @Override
   public final void onFailureAction(Attributes attributes, boolean flag, List<? extends Identifier> list) {
      // attributes is dereferenced directly, so a null value throws NullPointerException.
      this.fragment.host.showMessage((attributes.getAction()));
   }
}
