/*
 * Fills in and later clears the two text views of MoreSavedItemsViewHolder: the constructor
 * resolves tv_more_item and tv_change_country from the source view, and unbind nulls both fields
 * and its own holder reference.
 */
package com.sydevan.me.ui.home.location.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class MoreSavedItemsViewHolder_ViewBinding implements Unbinder {
  public MoreSavedItemsViewHolder holder;

  public MoreSavedItemsViewHolder_ViewBinding(MoreSavedItemsViewHolder holder, View source) {
    this.holder = holder;

    holder.tvMoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_item, "field 'tvMoreItem'", AppCompatTextView.class);
    // Both lookups are required, so a layout that is missing either id, or holds another view type
    // there, makes construction throw.
    holder.tvChangeCountry = Utils.findRequiredViewAsType(source, R.id.tv_change_country, "field 'tvChangeCountry'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    MoreSavedItemsViewHolder holder = this.holder;
    // Calling unbind twice throws, because the first call already dropped the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvMoreItem = null;
    holder.tvChangeCountry = null;
  }
}
