/*
 * Connects the six view fields of the explore-menu tile holder to an inflated item_explore_menu
 * view and clears them on unbind. Each lookup is required, so the layout must contain every id,
 * including the shimmer and ribbon views, with the expected types, or construction throws.
 */
package com.sydevan.me.ui.home.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;

public class ExploreMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ExploreMenuAdapter.ViewHolder target;

  @UiThread
  public ExploreMenuAdapter$ViewHolder_ViewBinding(ExploreMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message raised when a view is missing or
    // has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRibbonTitle = Utils.findRequiredViewAsType(source, R.id.tv_ribbon_title, "field 'tvRibbonTitle'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", AppCompatImageView.class);
  }

  @Override
  public final void unbind() {
    ExploreMenuAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvRibbonTitle = null;
    target.container = null;
    target.shimmer = null;
    target.ivExclusive = null;
  }
}
