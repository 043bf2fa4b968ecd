/*
 * Connects each view field of a PickupStoreAdapter.ViewHolder to its view in the inflated store
 * row, and clears those references again. The constructor fills all seven fields when
 * ButterKnife.bind runs in the holder's constructor. unbind may then be called exactly once.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class PickupStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
   public PickupStoreAdapter.ViewHolder target;

   /**
    * Each field is filled by a required lookup by id with a cast to the field's type. A missing id
    * throws, and the quoted field text appears in the error.
    */
   public PickupStoreAdapter$ViewHolder_ViewBinding(PickupStoreAdapter.ViewHolder target, View view) {
      this.target = target;
      target.ivLocation = Utils.findRequiredViewAsType(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
      target.tvStoreTitle = Utils.findRequiredViewAsType(view, R.id.tv_store_title, "field 'tvStoreTitle'", AppCompatTextView.class);
      target.ivCheckbox = Utils.findRequiredViewAsType(view, R.id.iv_checkbox, "field 'ivCheckbox'", CheckBox.class);
      target.tvStoreSubtitle = Utils.findRequiredViewAsType(view, R.id.tv_store_subtitle, "field 'tvStoreSubtitle'", AppCompatTextView.class);
      target.tvStoreStatus = Utils.findRequiredViewAsType(view, R.id.tv_store_status, "field 'tvStoreStatus'", AppCompatTextView.class);
      target.clStoreContainer = Utils.findRequiredViewAsType(view, R.id.cl_store_container, "field 'clStoreContainer'", ConstraintLayout.class);
      target.tvStoreNav = Utils.findRequiredViewAsType(view, R.id.tv_store_nav, "field 'tvStoreNav'", AppCompatTextView.class);
   }

   @Override
   public final void unbind() {
      PickupStoreAdapter.ViewHolder target = this.target;
      // A null target means this binding was already cleared, so a repeated unbind throws
      // IllegalStateException.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping target first leaves the binding spent; then each of the holder's view
         // references is nulled.
         this.target = null;
         target.ivLocation = null;
         target.tvStoreTitle = null;
         target.ivCheckbox = null;
         target.tvStoreSubtitle = null;
         target.tvStoreStatus = null;
         target.clStoreContainer = null;
         target.tvStoreNav = null;
      }
   }
}
