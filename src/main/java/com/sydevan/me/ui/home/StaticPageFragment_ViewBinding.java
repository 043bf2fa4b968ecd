/*
 * Binds a StaticPageFragment's back button, toolbar title and container from an inflated layout
 * and sends the back button's debounced clicks to onViewClicked. unbind may run only once; it
 * nulls the three fragment fields and detaches the back listener.
 */
package com.sydevan.me.ui.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class StaticPageFragment_ViewBinding implements Unbinder {
  public StaticPageFragment target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  public View backView;

  public StaticPageFragment_ViewBinding(final StaticPageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.clStaticContainer = Utils.findRequiredViewAsType(source, R.id.cl_static_container, "field 'clStaticContainer'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    StaticPageFragment target = this.target;
    // A null target marks a finished unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.clStaticContainer = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
