/*
 * Wires the side-menu fragment's layout to its fields. The constructor looks up each view by id,
 * checks its type and stores it on the fragment. For seven clickable views it also attaches a
 * debouncing listener that calls the fragment's single onViewClicked(View), and it keeps those
 * views in this object's own fields so unbind can detach the listeners later. unbind is meant to
 * run once, after the constructor: it nulls every fragment field set here, clears the seven
 * listeners and drops the saved references.
 */
package com.sydevan.me.ui.home.sidemenu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

/**
 * Holds the fragment between construction and unbind; null marks the bindings as already cleared.
 */
public class SideMenuBaseFragment_ViewBinding implements Unbinder {
  public SideMenuBaseFragment target;

  /**
   * Each of the seven view fields below keeps a clickable view so that unbind can remove its
   * listener; they are set in the constructor and nulled by unbind.
   */
  public View guestLoginView;

  public View loginView;

  public View languageView;

  public View contactView;

  public View brandLogoView;

  public View rewardsView;

  public View notiView;

  /**
   * Every lookup here is required: if the source view has no view with an id, or that view has a
   * different type, construction throws, so the layout must contain all of them.
   */
  public SideMenuBaseFragment_ViewBinding(final SideMenuBaseFragment target, View source) {
    this.target = target;

    View view;
    target.rvSideMenu = Utils.findRequiredViewAsType(source, R.id.rv_side_menu, "field 'rvSideMenu'", RecyclerView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.ivNoti = Utils.findRequiredViewAsType(source, R.id.iv_noti, "field 'ivNoti'", AppCompatImageView.class);
    // A clickable view takes three steps: findRequiredView fetches a plain View, castView checks
    // its type for the fragment field, and that same View is saved here before its listener is
    // set.
    view = Utils.findRequiredView(source, R.id.rl_guest_login, "field 'rlGuestLogin' and method 'onViewClicked'");
    target.rlGuestLogin = Utils.castView(view, R.id.rl_guest_login, "field 'rlGuestLogin'", RelativeLayout.class);
    guestLoginView = view;
    // Every listener holds the fragment and forwards to the same onViewClicked, so the fragment
    // tells the seven views apart by the View it receives.
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$GuestLoginClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    loginView = view;
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$LoginClickListener(target));
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", AppCompatTextView.class);
    languageView = view;
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$LanguageClickListener(target));
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", AppCompatTextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", AppCompatImageView.class);
    // v and v2 are stored as plain Views with no cast, so a view of any type with these ids is
    // accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", AppCompatTextView.class);
    contactView = view;
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$ContactClickListener(target));
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", AppCompatImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    // This field is typed as a ConstraintLayout, and the view with this id must be one or the
    // lookup throws.
    target.rlSideMenuContainer = Utils.findRequiredViewAsType(source, R.id.cl_side_menu_container, "field 'rlSideMenuContainer'", ConstraintLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", AppCompatTextView.class);
    target.sideMenuContainer = Utils.findRequiredViewAsType(source, R.id.side_menu_container, "field 'sideMenuContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_kfc_cr, "field 'ivKfcCr' and method 'onViewClicked'");
    target.ivKfcCr = Utils.castView(view, R.id.iv_kfc_cr, "field 'ivKfcCr'", AppCompatImageView.class);
    brandLogoView = view;
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$BrandLogoClickListener(target));
    target.tvRewardsPoints = Utils.findRequiredViewAsType(source, R.id.tv_rewards_points, "field 'tvRewardsPoints'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rewards, "field 'llRewards' and method 'onViewClicked'");
    target.llRewards = Utils.castView(view, R.id.ll_rewards, "field 'llRewards'", LinearLayout.class);
    rewardsView = view;
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$RewardsClickListener(target));
    view = Utils.findRequiredView(source, R.id.frame_noti, "field 'frameNoti' and method 'onViewClicked'");
    target.frameNoti = Utils.castView(view, R.id.frame_noti, "field 'frameNoti'", FrameLayout.class);
    notiView = view;
    view.setOnClickListener(new SideMenuBaseFragment_ViewBinding$NotiClickListener(target));
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_items, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SideMenuBaseFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops its references to the views, so the fragment cannot reach
    // them after unbind.
    target.rvSideMenu = null;
    target.tvImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivNoti = null;
    target.rlGuestLogin = null;
    target.rlLogin = null;
    target.tvLogin = null;
    target.ivImage = null;
    target.tvText = null;
    target.flHeader = null;
    target.tvChange = null;
    target.tvLanguage = null;
    target.tvCountry = null;
    target.ivFlag = null;
    target.v = null;
    target.v2 = null;
    target.tvContact = null;
    target.tvFooter = null;
    target.tvVersion = null;
    target.rlSideMenuContainer = null;
    target.tvCountryName = null;
    target.sideMenuContainer = null;
    target.ivKfcCr = null;
    target.tvRewardsPoints = null;
    target.llRewards = null;
    target.frameNoti = null;
    target.nestedScrollView = null;

    // Each clickable view loses its listener before its saved reference is dropped; otherwise the
    // views would still hold listeners that point at the fragment.
    guestLoginView.setOnClickListener(null);
    guestLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    brandLogoView.setOnClickListener(null);
    brandLogoView = null;
    rewardsView.setOnClickListener(null);
    rewardsView = null;
    notiView.setOnClickListener(null);
    notiView = null;
  }
}
