/*
 * Connects RecentAddressViewHolder to its row layout. The constructor finds all five views in the
 * source by id and type and writes them into the holder's fields. unbind reverses this by nulling
 * every field, after which this binding can no longer be used.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class RecentAddressViewHolder_ViewBinding implements Unbinder {
  public RecentAddressViewHolder holder;

  public RecentAddressViewHolder_ViewBinding(RecentAddressViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup is required: a missing id or a view of another class throws, so the layout must
    // contain iv_tag_image, iv_more, tv_tag_name, tv_complete_address and cl_address_container.
    holder.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", AppCompatImageView.class);
    holder.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    holder.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", AppCompatTextView.class);
    holder.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", AppCompatTextView.class);
    holder.clAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_address_container, "field 'clAddressContainer'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    RecentAddressViewHolder holder = this.holder;
    // The holder reference also marks whether the binding is still live, so a second unbind throws
    // instead of doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivTagImage = null;
    holder.ivMore = null;
    holder.tvTagName = null;
    holder.tvCompleteAddress = null;
    holder.clAddressContainer = null;
  }
}
