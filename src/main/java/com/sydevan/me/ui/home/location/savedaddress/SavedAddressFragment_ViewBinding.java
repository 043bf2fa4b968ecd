/*
 * Binds the saved-address layout's views to the fields of SavedAddressFragment, in the manner of
 * ButterKnife generated bindings, and wires the back image and both location labels to its
 * onViewClicked through debouncing listeners. The constructor binds the base class first and needs
 * the inflated view. unbind undoes the work in reverse and can run only once.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sydevan.me.ui.home.location.LocationBaseFragment_ViewBinding;
import com.kfc.oman.R;

public class SavedAddressFragment_ViewBinding extends LocationBaseFragment_ViewBinding {
  public SavedAddressFragment fragment;

  public View ivBackView;

  public View currentLocView;

  public View addAddressLabelView;

  @UiThread
  public SavedAddressFragment_ViewBinding(SavedAddressFragment target, View source) {
    super(target, source);

    this.fragment = target;

    View view;
    // findRequiredView throws when the id is absent and names the field in its message; the
    // clickable views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Each clickable view gets its own listener bound to the target, and each one ends in
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new IvBackClickListener(target));
    target.tvSavedAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_saved_address_label, "field 'tvSavedAddressLabel'", AppCompatTextView.class);
    target.rvSavedAddress = Utils.findRequiredViewAsType(source, R.id.rv_saved_address, "field 'rvSavedAddress'", RecyclerView.class);
    target.tvRecentAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_recent_address_label, "field 'tvRecentAddressLabel'", AppCompatTextView.class);
    target.rvRecentAddress = Utils.findRequiredViewAsType(source, R.id.rv_recent_address, "field 'rvRecentAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_loc, "field 'tvCurrentLoc' and method 'onViewClicked'");
    target.tvCurrentLoc = Utils.castView(view, R.id.tv_current_loc, "field 'tvCurrentLoc'", TextView.class);
    currentLocView = view;
    view.setOnClickListener(new TvCurrentLocClickListener(target));
    target.clSavedAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_saved_address_container, "field 'clSavedAddressContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_label, "field 'tvAddAddressLabel' and method 'onViewClicked'");
    target.tvAddAddressLabel = Utils.castView(view, R.id.tv_add_address_label, "field 'tvAddAddressLabel'", AppCompatTextView.class);
    addAddressLabelView = view;
    view.setOnClickListener(new TvAddAddressLabelClickListener(target));
  }

  @Override
  public void unbind() {
    SavedAddressFragment target = fragment;
    // A second unbind fails here because the first call sets fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.ivBack = null;
    target.tvSavedAddressLabel = null;
    target.rvSavedAddress = null;
    target.tvRecentAddressLabel = null;
    target.rvRecentAddress = null;
    target.tvCurrentLoc = null;
    target.clSavedAddressContainer = null;
    target.tvAddAddressLabel = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // fragment through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    currentLocView.setOnClickListener(null);
    currentLocView = null;
    addAddressLabelView.setOnClickListener(null);
    addAddressLabelView = null;

    // The base binding is released last, mirroring the constructor, which binds it first.
    super.unbind();
  }
}
