/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each required view by
 * id, stores typed references in the fragment's fields and attaches a separate debounced click
 * listener to each tappable view. unbind reverses all of this. The binder keeps its own reference
 * to every clicked view so that listeners can still be detached after the fragment's fields are
 * cleared. Each listener only forwards the view to the fragment's onViewClicked. unbind must be
 * called at most once, because a second call throws.
 */
package com.sydevan.me.ui.home.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object gets a single unbind() that
 * releases every reference set up here.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value here means the bindings were already
   * cleared.
   */
  public ProfileFragment fragment;

  /**
   * Fields like this one hold each view that received a click listener. They are separate from the
   * fragment's typed fields, so unbind can remove the listener after those fields are nulled.
   */
  public View ivBackView;

  public View btSaveView;

  public View tvFavView;

  public View tvAddressesView;

  public View tvOrdersView;

  public View tvSupportView;

  public View tvLogoutView;

  public View tvAddNewNumberView;

  public View tvEditProfileView;

  public View tvCompleteProfileView;

  public View btCancelView;

  public View llRewardsView;

  /**
   * The delete-account and saved-cards views have no field in the fragment. These two binder
   * fields are the only references kept to them.
   */
  public View tvDeleteAccView;

  public View tvSaveCardsView;

  /**
   * source must be the root that contains every id below. Views are bound in order, so a missing
   * id throws partway through and leaves the earlier fragment fields already set.
   */
  public ProfileFragment_ViewBinding(ProfileFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    // findRequiredView throws if the id is absent. The description string is used in that error to
    // name the field and method bound to the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view really is an AppCompatImageView and throws otherwise, so a
    // type change in the layout fails here rather than at first use.
    fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Each clickable view gets its own listener instance. All of them forward the same way, so
    // onViewClicked must tell the views apart itself.
    view.setOnClickListener(new BackClickListener(fragment));
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no click handling.
    fragment.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", AppCompatTextView.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    fragment.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    fragment.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    fragment.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", AppCompatTextView.class);
    fragment.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    fragment.tlName = Utils.findRequiredViewAsType(source, R.id.il_name, "field 'tlName'", TextInputLayout.class);
    fragment.nsContainer = Utils.findRequiredViewAsType(source, R.id.ns_container, "field 'nsContainer'", NestedScrollView.class);
    fragment.tlNumber = Utils.findRequiredViewAsType(source, R.id.il_number, "field 'tlNumber'", LinearLayout.class);
    fragment.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    fragment.tlEmail = Utils.findRequiredViewAsType(source, R.id.il_email, "field 'tlEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    fragment.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", AppCompatButton.class);
    btSaveView = view;
    view.setOnClickListener(new SaveClickListener(fragment));
    fragment.clProfile = Utils.findRequiredViewAsType(source, R.id.cl_profile, "field 'clProfile'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'onViewClicked'");
    fragment.tvFav = Utils.castView(view, R.id.tv_fav, "field 'tvFav'", AppCompatTextView.class);
    tvFavView = view;
    view.setOnClickListener(new FavoritesClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_addresses, "field 'tvAddresses' and method 'onViewClicked'");
    fragment.tvAddresses = Utils.castView(view, R.id.tv_addresses, "field 'tvAddresses'", AppCompatTextView.class);
    tvAddressesView = view;
    view.setOnClickListener(new AddressesClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_orders, "field 'tvOrders' and method 'onViewClicked'");
    fragment.tvOrders = Utils.castView(view, R.id.tv_orders, "field 'tvOrders'", AppCompatTextView.class);
    tvOrdersView = view;
    view.setOnClickListener(new OrdersClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
    fragment.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", AppCompatTextView.class);
    tvSupportView = view;
    view.setOnClickListener(new SupportClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    fragment.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", AppCompatTextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new LogoutClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_add_new_number, "field 'tvAddNewNumber' and method 'onViewClicked'");
    fragment.tvAddNewNumber = Utils.castView(view, R.id.tv_add_new_number, "field 'tvAddNewNumber'", AppCompatTextView.class);
    tvAddNewNumberView = view;
    view.setOnClickListener(new AddNewNumberClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "field 'tvEditProfile' and method 'onViewClicked'");
    fragment.tvEditProfile = Utils.castView(view, R.id.tv_edit_profile, "field 'tvEditProfile'", AppCompatTextView.class);
    tvEditProfileView = view;
    view.setOnClickListener(new EditProfileClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_complete_profile, "field 'tvCompleteProfile' and method 'onViewClicked'");
    fragment.tvCompleteProfile = Utils.castView(view, R.id.tv_complete_profile, "field 'tvCompleteProfile'", AppCompatTextView.class);
    tvCompleteProfileView = view;
    view.setOnClickListener(new CompleteProfileClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    fragment.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", AppCompatButton.class);
    btCancelView = view;
    view.setOnClickListener(new CancelClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.ll_rewards, "field 'llRewards' and method 'onViewClicked'");
    fragment.llRewards = Utils.castView(view, R.id.ll_rewards, "field 'llRewards'", LinearLayout.class);
    llRewardsView = view;
    view.setOnClickListener(new RewardsClickListener(fragment));
    fragment.tvRewardsPoints = Utils.findRequiredViewAsType(source, R.id.tv_rewards_points, "field 'tvRewardsPoints'", AppCompatTextView.class);
    // Bound only for its click. The message names just the method because no fragment field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.tv_delete_acc, "method 'onViewClicked'");
    tvDeleteAccView = view;
    view.setOnClickListener(new DeleteAccountClickListener(fragment));
    view = Utils.findRequiredView(source, R.id.tv_save_cards, "method 'onViewClicked'");
    tvSaveCardsView = view;
    view.setOnClickListener(new SaveCardsClickListener(fragment));
  }

  @Override
  public final void unbind() {
    // The fragment is read and the field cleared before anything else, so a repeated call fails
    // fast with IllegalStateException instead of touching released views.
    ProfileFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Nulls every fragment field the constructor set, leaving the fragment with no view
    // references. A field added to the constructor needs a matching line here.
    fragment.ivBack = null;
    fragment.tvToolbarTitle = null;
    fragment.toolbar = null;
    fragment.tvImage = null;
    fragment.tvName = null;
    fragment.llNumber = null;
    fragment.tvEmail = null;
    fragment.tvEdit = null;
    fragment.etName = null;
    fragment.tlName = null;
    fragment.nsContainer = null;
    fragment.tlNumber = null;
    fragment.etEmail = null;
    fragment.tlEmail = null;
    fragment.btSave = null;
    fragment.clProfile = null;
    fragment.tvFav = null;
    fragment.tvAddresses = null;
    fragment.tvOrders = null;
    fragment.tvSupport = null;
    fragment.tvLogout = null;
    fragment.tvAddNewNumber = null;
    fragment.tvEditProfile = null;
    fragment.tvCompleteProfile = null;
    fragment.btCancel = null;
    fragment.llRewards = null;
    fragment.tvRewardsPoints = null;

    // Detaching each listener before dropping the reference removes the view's link to its
    // listener, and through that to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvFavView.setOnClickListener(null);
    tvFavView = null;
    tvAddressesView.setOnClickListener(null);
    tvAddressesView = null;
    tvOrdersView.setOnClickListener(null);
    tvOrdersView = null;
    tvSupportView.setOnClickListener(null);
    tvSupportView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvAddNewNumberView.setOnClickListener(null);
    tvAddNewNumberView = null;
    tvEditProfileView.setOnClickListener(null);
    tvEditProfileView = null;
    tvCompleteProfileView.setOnClickListener(null);
    tvCompleteProfileView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    llRewardsView.setOnClickListener(null);
    llRewardsView = null;
    // The two click-only views are released the same way, even though the fragment never held
    // them.
    tvDeleteAccView.setOnClickListener(null);
    tvDeleteAccView = null;
    tvSaveCardsView.setOnClickListener(null);
    tvSaveCardsView = null;
  }
}
