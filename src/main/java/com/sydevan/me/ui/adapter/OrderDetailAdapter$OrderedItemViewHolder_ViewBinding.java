/*
 * Connects each view field of an OrderDetailAdapter.OrderedItemViewHolder to its view in the
 * inflated ordered-item row, and clears those references again. The constructor does all of the
 * lookups when ButterKnife.bind runs in the holder's constructor. After that, unbind may be called
 * exactly once per binding.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevan.me.util.SeeMoreTextView;
import com.kfc.oman.R;

public class OrderDetailAdapter$OrderedItemViewHolder_ViewBinding implements Unbinder {
   public OrderDetailAdapter.OrderedItemViewHolder target;

   /**
    * Each lookup finds the view by its id under the row's root view and casts it to the field's
    * type. ButterKnife's required lookup throws when an id is missing from the layout, and the
    * quoted field description is used in that error message.
    */
   public OrderDetailAdapter$OrderedItemViewHolder_ViewBinding(OrderDetailAdapter.OrderedItemViewHolder target, View view) {
      this.target = target;
      target.ivItemImage = Utils.findRequiredViewAsType(view, R.id.iv_item_image, "field 'ivItemImage'", AppCompatImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
      target.flFav = Utils.findRequiredViewAsType(view, R.id.fl_fav, "field 'flFav'", FrameLayout.class);
      target.ivFav = Utils.findRequiredViewAsType(view, R.id.iv_fav, "field 'ivFav'", AppCompatCheckBox.class);
      target.tvCustomization = Utils.findRequiredViewAsType(view, R.id.tv_customization, "field 'tvCustomization'", SeeMoreTextView.class);
      target.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tvDescription'", SeeMoreTextView.class);
      target.tvLatestPrice = Utils.findRequiredViewAsType(view, R.id.tv_latest_price, "field 'tvLatestPrice'", AppCompatTextView.class);
      target.tvOrignalPrice = Utils.findRequiredViewAsType(view, R.id.tv_orignal_price, "field 'tvOrignalPrice'", AppCompatTextView.class);
      target.tvQty = Utils.findRequiredViewAsType(view, R.id.tv_qty, "field 'tvQty'", AppCompatTextView.class);
      target.tvSelectedBev = Utils.findRequiredViewAsType(view, R.id.tv_selected_bev, "field 'tvSelectedBev'", AppCompatTextView.class);
   }

   @Override
   public final void unbind() {
      OrderDetailAdapter.OrderedItemViewHolder target = this.target;
      // The target field doubles as the bound flag: null means unbind has already run, so a second
      // call throws instead of doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first marks this binding as spent before the holder's ten view fields
         // are cleared one by one.
         this.target = null;
         target.ivItemImage = null;
         target.tvTitle = null;
         target.flFav = null;
         target.ivFav = null;
         target.tvCustomization = null;
         target.tvDescription = null;
         target.tvLatestPrice = null;
         target.tvOrignalPrice = null;
         target.tvQty = null;
         target.tvSelectedBev = null;
      }
   }
}
