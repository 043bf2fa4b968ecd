/*
 * Binds MegaMenuBottomSheet's view fields by id from an inflated source view and routes the close
 * icon's taps to onViewClicked. unbind clears those fields and the listener. It may run only once
 * per binding.
 */
package com.sydevan.me.ui.custonviews;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class MegaMenuBottomSheet_ViewBinding implements Unbinder {
  public MegaMenuBottomSheet target;

  public View closeView;

  public MegaMenuBottomSheet_ViewBinding(MegaMenuBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_close is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvMegaMenu = Utils.findRequiredViewAsType(source, R.id.rv_mega_menu, "field 'rvMegaMenu'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MegaMenuBottomSheet target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlTitle = null;
    target.rvMegaMenu = null;
    target.bottomSheet = null;

    // closeView is kept only so this listener, which holds target, can be removed.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
