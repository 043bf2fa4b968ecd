/*
 * Fills the three text-view fields of a GetNumberVerifiedViewHolder from the row view by resource
 * id, throwing when an id is absent. unbind clears the target and those fields.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class GetNumberVerifiedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value makes any further unbind throw.
   */
  public GetNumberVerifiedViewHolder target;

  public GetNumberVerifiedViewHolder_ViewBinding(GetNumberVerifiedViewHolder target, View source) {
    this.target = target;

    target.tvAddNewLabel = Utils.findRequiredViewAsType(source, R.id.tv_add_new_label, "field 'tvAddNewLabel'", AppCompatTextView.class);
    target.tvOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_label, "field 'tvOrderLabel'", AppCompatTextView.class);
    target.tvExplore = Utils.findRequiredViewAsType(source, R.id.tv_explore, "field 'tvExplore'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GetNumberVerifiedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNewLabel = null;
    target.tvOrderLabel = null;
    target.tvExplore = null;
  }
}
