/*
 * Wires InitialBannerViewHolder's single banner image from the item view by id, and clears it on
 * unbind.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class InitialBannerViewHolder_ViewBinding implements Unbinder {
  public InitialBannerViewHolder target;

  public InitialBannerViewHolder_ViewBinding(InitialBannerViewHolder target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id fails at bind time.
    target.ivContactLesslargebanner = Utils.findRequiredViewAsType(source, R.id.iv_contactless_large_banner, "field 'ivContactLesslargebanner'", AppCompatImageView.class);
  }

  @Override
  public final void unbind() {
    InitialBannerViewHolder target = this.target;
    // After the first unbind target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContactLesslargebanner = null;
  }
}
