/*
 * Binds the five views of SavedAddressViewHolder from the row layout and releases them again. The
 * constructor writes each found view into the holder. unbind clears its own holder reference first
 * and then nulls every field, so the holder no longer references those views.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class SavedAddressViewHolder_ViewBinding implements Unbinder {
  public SavedAddressViewHolder holder;

  public SavedAddressViewHolder_ViewBinding(SavedAddressViewHolder holder, View source) {
    this.holder = holder;

    // These lookups throw if the layout lacks any of the ids or a view has a different class, so
    // construction either binds all five views or fails.
    holder.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", AppCompatImageView.class);
    holder.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    holder.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", AppCompatTextView.class);
    holder.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", AppCompatTextView.class);
    holder.clAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_address_container, "field 'clAddressContainer'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    SavedAddressViewHolder holder = this.holder;
    // A null holder means unbind has already run, so a second call throws IllegalStateException.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivTagImage = null;
    holder.ivMore = null;
    holder.tvTagName = null;
    holder.tvCompleteAddress = null;
    holder.clAddressContainer = null;
  }
}
