/*
 * Fills the three text-view fields of an AddNewCardViewHolder from the given row view by resource
 * id, throwing if any id is missing. unbind nulls them again, and it may run only once per binding
 * object.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class AddNewCardViewHolder_ViewBinding implements Unbinder {
  public AddNewCardViewHolder target;

  public AddNewCardViewHolder_ViewBinding(AddNewCardViewHolder target, View source) {
    this.target = target;

    target.tvAddNewLabel = Utils.findRequiredViewAsType(source, R.id.tv_add_new_label, "field 'tvAddNewLabel'", AppCompatTextView.class);
    target.tvOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_label, "field 'tvOrderLabel'", AppCompatTextView.class);
    target.tvExplore = Utils.findRequiredViewAsType(source, R.id.tv_explore, "field 'tvExplore'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AddNewCardViewHolder target = this.target;
    // The null target left by an earlier unbind makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNewLabel = null;
    target.tvOrderLabel = null;
    target.tvExplore = null;
  }
}
