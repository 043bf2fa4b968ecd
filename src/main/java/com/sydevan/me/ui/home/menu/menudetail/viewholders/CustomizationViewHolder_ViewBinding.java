/*
 * ButterKnife binding that finds tv_title in the source view and assigns it to the holder's
 * tvTitle, failing if that view is missing or of another type; unbind clears the field.
 */
package com.sydevan.me.ui.home.menu.menudetail.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class CustomizationViewHolder_ViewBinding implements Unbinder {
  public CustomizationViewHolder target;

  public CustomizationViewHolder_ViewBinding(CustomizationViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    CustomizationViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
