/*
 * Wires HomeExclusiveOfferAdapter's header text and carousel RecyclerView from the item view by
 * id, and clears both on unbind.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class HomeExclusiveOfferAdapter_ViewBinding implements Unbinder {
  public HomeExclusiveOfferAdapter target;

  public HomeExclusiveOfferAdapter_ViewBinding(HomeExclusiveOfferAdapter target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails when the holder is bound.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    HomeExclusiveOfferAdapter target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.rv = null;
  }
}
