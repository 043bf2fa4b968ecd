package com.sydevan.me.ui.home.menu.track_order;

/** The click & collect sheet of the track-order screen: its call button rings the order's store. */
public final class ClickCollectDialogListener extends StorePhoneListener {

  public ClickCollectDialogListener(TrackOrderStatusFragment fragment) {
    super(fragment);
  }
}
