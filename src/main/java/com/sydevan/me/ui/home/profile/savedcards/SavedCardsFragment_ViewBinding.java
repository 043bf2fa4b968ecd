/*
 * Fills the fragment's back icon, toolbar title, toolbar and card list fields from the inflated
 * view by resource id, throwing if any is missing. unbind clears the target and those fields.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class SavedCardsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind then throws.
   */
  public SavedCardsFragment target;

  public SavedCardsFragment_ViewBinding(SavedCardsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list must be a RecyclerView in the layout, or the typed lookup fails.
    target.rvSaveCards = Utils.findRequiredViewAsType(source, R.id.rv_save_cards, "field 'rvSaveCards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavedCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvSaveCards = null;
  }
}
