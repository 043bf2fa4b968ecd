/*
 * Extends the base menu row binding so that it also binds the chip container fl of a beverages
 * row. The base constructor runs first, and unbind clears fl before letting the base clear its own
 * fields.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.kfc.oman.R;

public class BeveragesMenuViewHolder_ViewBinding extends MenuViewHolder_ViewBinding {
  public BeveragesMenuViewHolder target3;

  public BeveragesMenuViewHolder_ViewBinding(BeveragesMenuViewHolder target, View source) {
    super(target, source);

    this.target3 = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlexboxLayout.class);
  }

  @Override
  public final void unbind() {
    BeveragesMenuViewHolder target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.fl = null;

    super.unbind();
  }
}
