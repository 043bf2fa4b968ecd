/*
 * Binds LocationFragment's view fields to the inflated layout and wires its click handling, in the
 * form of a ButterKnife view binding. The constructor first lets LocationBaseFragment_ViewBinding
 * bind the inherited fields. It then looks up each required view by id, casts it to the field's
 * widget type and assigns it on the fragment. For clickable views it also keeps the raw View here
 * and attaches a per-view debouncing listener. unbind reverses all of this: it nulls the fragment
 * fields, detaches each stored listener and then releases the base binding; a second call throws.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sydevan.me.ui.home.location.LocationBaseFragment_ViewBinding;
import com.kfc.oman.R;

public class LocationFragment_ViewBinding extends LocationBaseFragment_ViewBinding {
  /**
   * This is the fragment being bound; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  public LocationFragment target;

  /**
   * Each *View field keeps the raw clickable view so that unbind can still remove its listener
   * after the fragment's typed field has been nulled.
   */
  public View ivBackView;

  public View tvLoginView;

  public View tvChangeLocationView;

  public View btnConfirmLocationView;

  public View ivFetchLocationView;

  public View ivCrossView;

  public View tvPopUpYesView;

  public View tvPopUpNoView;

  public View ivCountryFlagView;

  public View btnChangeCountryView;

  /**
   * ivMarker and ivDropDown have no fragment fields; these two references are the only way this
   * binding reaches them.
   */
  public View ivMarkerView;

  public View ivDropDownView;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    // The base binding binds the fields inherited from LocationBaseFragment first, and unbind
    // releases it last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // the layout, so a layout missing any of these views fails when binding rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the widget class; a view of another type raises IllegalStateException naming
    // the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new BackClickListener(target));
    // findRequiredViewAsType combines the lookup and the cast for views that need no click
    // listener.
    target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'etSearchAddress'", AppCompatAutoCompleteTextView.class);
    // Fields typed as plain View skip the cast, so any widget class at that id is accepted.
    target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
    target.addressLoginContainer = Utils.findRequiredViewAsType(source, R.id.address_login_container, "field 'addressLoginContainer'", LinearLayout.class);
    target.placeSearchCont = Utils.findRequiredViewAsType(source, R.id.place_search_cont, "field 'placeSearchCont'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatButton.class);
    tvLoginView = view;
    view.setOnClickListener(new LoginClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_change_location, "field 'tvChangeLocation' and method 'onViewClicked'");
    target.tvChangeLocation = Utils.castView(view, R.id.tv_change_location, "field 'tvChangeLocation'", AppCompatButton.class);
    tvChangeLocationView = view;
    view.setOnClickListener(new ChangeLocationClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_confirm_location, "field 'btnConfirmLocation' and method 'onViewClicked'");
    target.btnConfirmLocation = Utils.castView(view, R.id.btn_confirm_location, "field 'btnConfirmLocation'", AppCompatButton.class);
    btnConfirmLocationView = view;
    // The listener classes shown here all forward to onViewClicked, so that one method has to tell
    // the confirm button apart from the other controls by the view it receives.
    view.setOnClickListener(new ConfirmLocationClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_fetch_location, "field 'ivFetchLocation' and method 'onViewClicked'");
    target.ivFetchLocation = Utils.castView(view, R.id.iv_fetch_location, "field 'ivFetchLocation'", AppCompatImageView.class);
    ivFetchLocationView = view;
    view.setOnClickListener(new FetchLocationClickListener(target));
    target.vTriange = Utils.findRequiredView(source, R.id.v_triange, "field 'vTriange'");
    target.tvMarkerTitle = Utils.findRequiredViewAsType(source, R.id.tv_marker_title, "field 'tvMarkerTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cross, "field 'ivCross' and method 'onViewClicked'");
    target.ivCross = Utils.castView(view, R.id.iv_cross, "field 'ivCross'", AppCompatImageView.class);
    ivCrossView = view;
    view.setOnClickListener(new CrossClickListener(target));
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.flMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_map_container, "field 'flMapContainer'", FrameLayout.class);
    target.clAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_address_container, "field 'clAddressContainer'", ConstraintLayout.class);
    target.clAddressContainerView = Utils.findRequiredViewAsType(source, R.id.cl_address_container_view, "field 'clAddressContainerView'", ConstraintLayout.class);
    target.llNoResultPopup = Utils.findRequiredViewAsType(source, R.id.ll_no_result_popup, "field 'llNoResultPopup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_popup_yes, "field 'tvPopUpYes' and method 'onViewClicked'");
    target.tvPopUpYes = Utils.castView(view, R.id.tv_popup_yes, "field 'tvPopUpYes'", AppCompatButton.class);
    tvPopUpYesView = view;
    view.setOnClickListener(new PopUpYesClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_popup_no, "field 'tvPopUpNo' and method 'onViewClicked'");
    target.tvPopUpNo = Utils.castView(view, R.id.tv_popup_no, "field 'tvPopUpNo'", AppCompatButton.class);
    tvPopUpNoView = view;
    view.setOnClickListener(new PopUpNoClickListener(target));
    // The binding is by id, not by field name: tvPopUpMsg comes from tv_no_result_popup_msg and
    // tvPopUpTittle comes from tv_no_result_popup_title.
    target.tvPopUpMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_result_popup_msg, "field 'tvPopUpMsg'", AppCompatTextView.class);
    target.tvPopUpTittle = Utils.findRequiredViewAsType(source, R.id.tv_no_result_popup_title, "field 'tvPopUpTittle'", AppCompatTextView.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    // The country flag image at iv_flag is both assigned to ivCountryFlag and made clickable.
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'ivCountryFlag' and method 'onViewClicked'");
    target.ivCountryFlag = Utils.castView(view, R.id.iv_flag, "field 'ivCountryFlag'", AppCompatImageView.class);
    ivCountryFlagView = view;
    view.setOnClickListener(new CountryFlagClickListener(target));
    target.llOutSideOfPolygon = Utils.findRequiredViewAsType(source, R.id.ll_out_side_of_polygon, "field 'llOutSideOfPolygon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_country, "field 'btnChangeCountry' and method 'onViewClicked'");
    target.btnChangeCountry = Utils.castView(view, R.id.btn_change_country, "field 'btnChangeCountry'", AppCompatButton.class);
    btnChangeCountryView = view;
    view.setOnClickListener(new ChangeCountryClickListener(target));
    target.tvDropCartMsg = Utils.findRequiredViewAsType(source, R.id.tv_drop_cart_msg, "field 'tvDropCartMsg'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.consChooseLocation = Utils.findRequiredViewAsType(source, R.id.cons_choose_location, "field 'consChooseLocation'", ConstraintLayout.class);
    target.consConfirmLocation = Utils.findRequiredViewAsType(source, R.id.cons_confirm_location, "field 'consConfirmLocation'", ConstraintLayout.class);
    target.tvErrorLocation = Utils.findRequiredViewAsType(source, R.id.tv_error_location, "field 'tvErrorLocation'", AppCompatTextView.class);
    // This binding's description names only the method, because the marker and drop-down views are
    // never stored on the fragment.
    View view1 = Utils.findRequiredView(source, R.id.iv_marker, "method 'onViewClicked'");
    this.ivMarkerView = view1;
    view1.setOnClickListener(new MarkerClickListener(target));
    view1 = Utils.findRequiredView(source, R.id.iv_drop_down, "method 'onViewClicked'");
    this.ivDropDownView = view1;
    view1.setOnClickListener(new DropDownClickListener(target));
  }

  /**
   * Call this at most once per binding; the constructor's bind and this release must stay paired.
   */
  @Override
  public final void unbind() {
    LocationFragment locationFragment = this.target;
    // target doubles as the bound flag: a non-null value means the bindings are still live.
    if (locationFragment != null) {
      // target is cleared before any other work, so a repeated call reaches the exception below.
      this.target = null;
      // Nulling every fragment field drops the fragment's references to views that belong to the
      // layout being released.
      locationFragment.ivBack = null;
      locationFragment.etSearchAddress = null;
      locationFragment.vSeparator = null;
      locationFragment.addressLoginContainer = null;
      locationFragment.placeSearchCont = null;
      locationFragment.tvLogin = null;
      locationFragment.tvChangeLocation = null;
      locationFragment.btnConfirmLocation = null;
      locationFragment.ivFetchLocation = null;
      locationFragment.vTriange = null;
      locationFragment.tvMarkerTitle = null;
      locationFragment.ivCross = null;
      locationFragment.clContainer = null;
      locationFragment.flMapContainer = null;
      locationFragment.clAddressContainer = null;
      locationFragment.clAddressContainerView = null;
      locationFragment.llNoResultPopup = null;
      locationFragment.tvPopUpYes = null;
      locationFragment.tvPopUpNo = null;
      locationFragment.tvPopUpMsg = null;
      locationFragment.tvPopUpTittle = null;
      locationFragment.llDescription = null;
      locationFragment.ivCountryFlag = null;
      locationFragment.llOutSideOfPolygon = null;
      locationFragment.btnChangeCountry = null;
      locationFragment.tvDropCartMsg = null;
      locationFragment.tvDescription = null;
      locationFragment.tvLocation = null;
      locationFragment.consChooseLocation = null;
      locationFragment.consConfirmLocation = null;
      locationFragment.tvErrorLocation = null;
      // Listeners are removed through the stored views because the fragment fields are already
      // null, and the marker and drop-down views are reachable only this way.
      this.ivBackView.setOnClickListener(null);
      this.ivBackView = null;
      this.tvLoginView.setOnClickListener(null);
      this.tvLoginView = null;
      this.tvChangeLocationView.setOnClickListener(null);
      this.tvChangeLocationView = null;
      this.btnConfirmLocationView.setOnClickListener(null);
      this.btnConfirmLocationView = null;
      this.ivFetchLocationView.setOnClickListener(null);
      this.ivFetchLocationView = null;
      this.ivCrossView.setOnClickListener(null);
      this.ivCrossView = null;
      this.tvPopUpYesView.setOnClickListener(null);
      this.tvPopUpYesView = null;
      this.tvPopUpNoView.setOnClickListener(null);
      this.tvPopUpNoView = null;
      this.ivCountryFlagView.setOnClickListener(null);
      this.ivCountryFlagView = null;
      this.btnChangeCountryView.setOnClickListener(null);
      this.btnChangeCountryView = null;
      this.ivMarkerView.setOnClickListener(null);
      this.ivMarkerView = null;
      this.ivDropDownView.setOnClickListener(null);
      this.ivDropDownView = null;
      // The base binding is released last, the reverse of the constructor, where it was bound
      // first.
      super.unbind();
      return;
    }
    // This is reached when unbind is called again after an earlier successful unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
