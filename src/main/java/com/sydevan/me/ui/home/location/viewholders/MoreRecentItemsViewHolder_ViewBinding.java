/*
 * Wires and releases the one view of MoreRecentItemsViewHolder: the constructor looks up
 * tv_more_item in the source view and stores it in the holder, and unbind clears both that field
 * and the holder reference.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class MoreRecentItemsViewHolder_ViewBinding implements Unbinder {
  public MoreRecentItemsViewHolder holder;

  public MoreRecentItemsViewHolder_ViewBinding(MoreRecentItemsViewHolder holder, View source) {
    this.holder = holder;

    // This lookup throws if the layout lacks tv_more_item or that view is not an
    // AppCompatTextView.
    holder.tvMoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_item, "field 'tvMoreItem'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    MoreRecentItemsViewHolder holder = this.holder;
    // A second unbind finds the reference already null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvMoreItem = null;
  }
}
