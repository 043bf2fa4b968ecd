/*
 * Binds the text view of one side-menu text row into the holder's tvName field and clears it again
 * on unbind; the adapter's ViewHolder constructor starts this through ButterKnife.bind.
 */
package com.sydevan.me.ui.home.sidemenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class SideMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SideMenuAdapter.ViewHolder target;

  public SideMenuAdapter$ViewHolder_ViewBinding(SideMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or it is not an AppCompatTextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_side_menu_name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    SideMenuAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
