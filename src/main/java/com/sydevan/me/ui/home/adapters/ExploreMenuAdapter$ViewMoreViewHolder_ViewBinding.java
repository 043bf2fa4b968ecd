/*
 * Connects the view-more tile's text and container fields to an inflated item_view_more view and
 * nulls them on unbind. Both ids are required, and a second unbind throws.
 */
package com.sydevan.me.ui.home.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ExploreMenuAdapter$ViewMoreViewHolder_ViewBinding implements Unbinder {
  public ExploreMenuAdapter.ViewMoreViewHolder target;

  @UiThread
  public ExploreMenuAdapter$ViewMoreViewHolder_ViewBinding(ExploreMenuAdapter.ViewMoreViewHolder target,
      View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", AppCompatTextView.class);
    // container must be assigned before the holder's constructor attaches its click listener to
    // it, which is why binding comes first there.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    ExploreMenuAdapter.ViewMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
    target.container = null;
  }
}
