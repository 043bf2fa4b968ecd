/*
 * Binds the customize and add-on text views of a common menu row once the base binding has bound
 * the shared fields. unbind clears these two, throwing if they are already cleared, and then calls
 * the base unbind.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.kfc.oman.R;

public class CommonMenuViewHolder_ViewBinding extends MenuViewHolder_ViewBinding {
  /**
   * This level's own reference, separate from the base binding's, used for its own null check.
   */
  public CommonMenuViewHolder target4;

  public CommonMenuViewHolder_ViewBinding(CommonMenuViewHolder target, View source) {
    super(target, source);

    this.target4 = target;

    target.tvCustomize = Utils.findRequiredViewAsType(source, R.id.tv_customize, "field 'tvCustomize'", AppCompatTextView.class);
    target.tvAddOn = Utils.findRequiredViewAsType(source, R.id.tv_add_on, "field 'tvAddOn'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    CommonMenuViewHolder target = this.target4;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target.tvCustomize = null;
    target.tvAddOn = null;

    super.unbind();
  }
}
