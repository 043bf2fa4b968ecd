/*
 * Relays a location fix to the CarhopFragment's callback together with the size of a list that was
 * captured when this callback was created. The unavailable case does nothing.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.location.Location;

import java.util.List;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

public final class NearbyLocationCallback implements OnStoreSelectListener {
   public final CarhopFragment fragment;
   public final List list;

   public NearbyLocationCallback(CarhopFragment carhopFragment, List list) {
      this.fragment = carhopFragment;
      this.list = list;
   }

   @Override
   public final void onLocationUnavailable() {
   }

   @Override
   public final void onLocationChanged(Location location) {
      // A null list counts as zero; for example, an empty list or a null list both give 0, and a
      // list of three gives 3.
      this.fragment.callback.onLocationResult((this.list != null ? this.list.size() : 0), location);
   }
}
