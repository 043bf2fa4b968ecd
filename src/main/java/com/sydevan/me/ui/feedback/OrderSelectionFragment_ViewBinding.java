/*
 * Binds the order-selection screen's views into an OrderSelectionFragment and routes clicks on
 * back and login to its onViewClicked. The constructor looks up each required id under the given
 * root and throws if one is missing or has the wrong type. unbind reverses the binding once,
 * clearing the fragment's view fields and removing both click listeners.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class OrderSelectionFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment stays set until unbind clears it. This field is also the guard against a
   * second unbind.
   */
  public OrderSelectionFragment target;

  /**
   * These two fields keep the clickable views so their listeners can be removed in unbind.
   */
  public View ivBackView;

  public View tvLoginView;

  public OrderSelectionFragment_ViewBinding(final OrderSelectionFragment target, View source) {
    this.target = target;

    View view;
    // The view is declared and assigned separately here, but this step works the same as the
    // combined lookup and cast used for the other fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.tvEmptyHeader = Utils.findRequiredViewAsType(source, R.id.tv_empty_header, "field 'tvEmptyHeader'", AppCompatTextView.class);
    target.ivErrorImage = Utils.findRequiredViewAsType(source, R.id.iv_error_image, "field 'ivErrorImage'", AppCompatImageView.class);
    target.clEmptyOrderContainer = Utils.findRequiredViewAsType(source, R.id.cl_empty_order_container, "field 'clEmptyOrderContainer'", ConstraintLayout.class);
    target.tvEmptyErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_error_desc, "field 'tvEmptyErrorDesc'", AppCompatTextView.class);
    // The login link and back share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public final void unbind() {
    OrderSelectionFragment target = this.target;
    // A second call throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvOrderList = null;
    target.tvEmptyHeader = null;
    target.ivErrorImage = null;
    target.clEmptyOrderContainer = null;
    target.tvEmptyErrorDesc = null;
    target.tvLogin = null;

    // Each listener captures the fragment, so clearing it removes the views' reference back to the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
