/*
 * Fills LocationBaseFragment's six view fields from a source view by id and clears them again. The
 * constructor looks up each id as a required view of the given type. unbind clears the stored
 * target before nulling the fields, so it works once and throws on a second call.
 */
package com.sydevan.me.ui.home.location;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;

public class LocationBaseFragment_ViewBinding implements Unbinder {
  public LocationBaseFragment target;

  public LocationBaseFragment_ViewBinding(LocationBaseFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.llLocationContainer = Utils.findRequiredViewAsType(source, R.id.ll_location_container, "field 'llLocationContainer'", LinearLayout.class);
    target.tbDeliveryType = Utils.findRequiredViewAsType(source, R.id.tb_delivery_type, "field 'tbDeliveryType'", TabLayout.class);
    target.rlOrderModeNotAvailableHeader = Utils.findRequiredViewAsType(source, R.id.rl_order_mode_not_available_header, "field 'rlOrderModeNotAvailableHeader'", LinearLayout.class);
    target.rlOrderModeNotAvailable = Utils.findRequiredViewAsType(source, R.id.rl_order_mode_not_available_footer, "field 'rlOrderModeNotAvailable'", LinearLayout.class);
    target.ivOrderModeNotAvailable = Utils.findRequiredViewAsType(source, R.id.iv_order_mode_not_available, "field 'ivOrderModeNotAvailable'", AppCompatImageView.class);
    target.tvOrderModeNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_order_mode_not_available, "field 'tvOrderModeNotAvailable'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LocationBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.llLocationContainer = null;
    target.tbDeliveryType = null;
    target.rlOrderModeNotAvailableHeader = null;
    target.rlOrderModeNotAvailable = null;
    target.ivOrderModeNotAvailable = null;
    target.tvOrderModeNotAvailable = null;
  }
}
