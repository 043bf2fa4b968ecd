/*
 * Fills LocationBannerItemViewHolder's ribbon, picture, title text and container fields by view
 * id, and nulls them in unbind. Each lookup is required: if a view is missing or has another type,
 * construction fails with the quoted field name in the message.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class LocationBannerItemViewHolder_ViewBinding implements Unbinder {
  public LocationBannerItemViewHolder target;

  public LocationBannerItemViewHolder_ViewBinding(LocationBannerItemViewHolder target, View source) {
    this.target = target;

    target.ivRibbon = Utils.findRequiredViewAsType(source, R.id.iv_ribbon, "field 'ivRibbon'", ImageView.class);
    target.ivContactlessItemImage = Utils.findRequiredViewAsType(source, R.id.iv_contactless_item_image, "field 'ivContactlessItemImage'", AppCompatImageView.class);
    target.tvContactLessText = Utils.findRequiredViewAsType(source, R.id.tv_contact_less_text, "field 'tvContactLessText'", AppCompatTextView.class);
    target.consLocationItem = Utils.findRequiredViewAsType(source, R.id.cons_location_item, "field 'consLocationItem'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    LocationBannerItemViewHolder target = this.target;
    // unbind is one-shot: once target has been cleared, a second call throws IllegalStateException
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRibbon = null;
    target.ivContactlessItemImage = null;
    target.tvContactLessText = null;
    target.consLocationItem = null;
  }
}
