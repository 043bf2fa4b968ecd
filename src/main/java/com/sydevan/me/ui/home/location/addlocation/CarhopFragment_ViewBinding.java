/*
 * Binds the carhop fragment's views from an inflated layout and later releases them. The
 * constructor first lets the base binding do its part. It then looks up each required id under the
 * source view, stores typed references in the fragment's fields, and gives clickable views a
 * debounced listener that calls the fragment's single onViewClicked. The untyped clickable views
 * are kept in this object's own fields so unbind can detach those listeners. unbind may run once
 * after construction: it nulls the fragment fields, detaches the listeners and then lets the base
 * binding clean up.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.sydevan.me.ui.home.location.LocationBaseFragment_ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.torlevex.qr.ui.QRCodeReaderView;

/**
 * Generated ViewBinding for {@link CarhopFragment}.
 */
public class CarhopFragment_ViewBinding extends LocationBaseFragment_ViewBinding {
  /**
   * Fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the already-unbound marker.
   */
  public CarhopFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners, one field per listener the
   * constructor installs, fourteen in all. Each listener holds the fragment, so a view that kept
   * its listener would keep the fragment reachable.
   */
  public View viewPickupProceed;
  public View viewUseMyCurrentLocation;
  public View viewManualStore;
  public View viewManualSubmit;
  public View viewManualInputContainer;
  public View viewScanQr;
  public View viewFrameUseScanQr;
  public View viewSwitchMap;
  public View viewLlScanQr;
  public View viewQr;
  public View viewUseMyLocation;
  public View viewGps;
  public View viewFrameUseMyLocation;
  public View viewBack;

  /**
   * source is the root that is searched. Every lookup is required, so a layout that lacks any of
   * these ids, or holds a view of another type, makes construction throw IllegalStateException
   * with the quoted field or method description in the message.
   */
  public CarhopFragment_ViewBinding(final CarhopFragment target, View source) {
    // The base binding runs first, so base-class views are bound before any of this class's
    // lookups.
    super(target, source);

    this.target = target;

    // Scratch reference reused for every view that gets a click listener. It holds the untyped
    // view so the same object can be cast into a fragment field and also kept for unbind.
    View view;
    // Non-clickable views take one step: findRequiredViewAsType finds the view and checks its type
    // in a single call.
    target.tvStorePickupTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_pickup_title, "field 'tvStorePickupTitle'", AppCompatTextView.class);
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", ConstraintLayout.class);
    target.tvStoreDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_title, "field 'tvStoreDetailTitle'", AppCompatTextView.class);
    // Clickable views take two steps: findRequiredView gets the untyped view, and castView checks
    // its type for the field. The untyped view is then stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_pickup_proceed, "field 'btnPickupProceed' and method 'onViewClicked'");
    target.btnPickupProceed = Utils.castView(view, R.id.btn_pickup_proceed, "field 'btnPickupProceed'", AppCompatButton.class);
    viewPickupProceed = view;
    // Each listener is a debounced forwarder, so a quick burst of taps reaches onViewClicked once.
    // All of them pass the tapped view, and that view is the only thing onViewClicked gets to tell
    // the sources apart.
    view.setOnClickListener(new PickupProceedClickListener(target));
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    target.ivCarhop = Utils.findRequiredViewAsType(source, R.id.iv_carhop, "field 'ivCarhop'", AppCompatImageView.class);
    target.tvPickupCarhopRadioTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_carhop_radio_title, "field 'tvPickupCarhopRadioTitle'", AppCompatTextView.class);
    target.tvPickupCarhopRadioSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_carhop_radio_subtitle, "field 'tvPickupCarhopRadioSubtitle'", AppCompatTextView.class);
    target.ivPickup = Utils.findRequiredViewAsType(source, R.id.iv_pickup, "field 'ivPickup'", AppCompatImageView.class);
    target.rbPickupPickup = Utils.findRequiredViewAsType(source, R.id.rb_pickup_pickup, "field 'rbPickupPickup'", AppCompatRadioButton.class);
    target.tvPickupPickupRadioTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_pickup_radio_title, "field 'tvPickupPickupRadioTitle'", AppCompatTextView.class);
    target.tvPickupPickupRadioSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_pickup_radio_subtitle, "field 'tvPickupPickupRadioSubtitle'", AppCompatTextView.class);
    target.llTypePickup = Utils.findRequiredViewAsType(source, R.id.ll_type_pickup, "field 'llTypePickup'", ConstraintLayout.class);
    target.tvStorePickupSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_store_pickup_subtitle, "field 'tvStorePickupSubtitle'", AppCompatTextView.class);
    // Anchor views are bound as plain View, so no type check applies to them.
    target.vStateAnchor = Utils.findRequiredView(source, R.id.v_state_anchor, "field 'vStateAnchor'");
    target.vCityAnchor = Utils.findRequiredView(source, R.id.v_city_anchor, "field 'vCityAnchor'");
    view = Utils.findRequiredView(source, R.id.btn_use_my_current_location, "field 'btnUseMyCurrentLocation' and method 'onViewClicked'");
    target.btnUseMyCurrentLocation = Utils.castView(view, R.id.btn_use_my_current_location, "field 'btnUseMyCurrentLocation'", AppCompatTextView.class);
    viewUseMyCurrentLocation = view;
    view.setOnClickListener(new UseCurrentLocationClickListener(target));
    target.tvDeliveryInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instruction_title, "field 'tvDeliveryInstructionTitle'", AppCompatTextView.class);
    target.tvDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instructions, "field 'tvDeliveryInstructions'", AppCompatEditText.class);
    target.tilDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.til_delivery_instructions, "field 'tilDeliveryInstructions'", TextInputLayout.class);
    target.vPickupDeliveryInstructionAnchor = Utils.findRequiredView(source, R.id.v_pickup_delivery_instruction_anchor, "field 'vPickupDeliveryInstructionAnchor'");
    target.tvPickupDeliveryInstructionHelper = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delivery_instruction_helper, "field 'tvPickupDeliveryInstructionHelper'", AppCompatTextView.class);
    target.tvPickupDeliveryInstructionMaxCounter = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delivery_instruction_max_counter, "field 'tvPickupDeliveryInstructionMaxCounter'", AppCompatTextView.class);
    target.cl_pickup_delivery_container = Utils.findRequiredViewAsType(source, R.id.cl_pickup_delivery_container, "field 'cl_pickup_delivery_container'", ConstraintLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.clPickupContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_container, "field 'clPickupContainer'", ConstraintLayout.class);
    target.clPickupScrollContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_scroll_container, "field 'clPickupScrollContainer'", ConstraintLayout.class);
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'qrCodeView'", QRCodeReaderView.class);
    target.tvStoreManuallyLabel = Utils.findRequiredViewAsType(source, R.id.tv_store_manually_label, "field 'tvStoreManuallyLabel'", AppCompatTextView.class);
    target.ivManualInputStore = Utils.findRequiredViewAsType(source, R.id.iv_manual_input_store, "field 'ivManualInputStore'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.et_manual_store, "field 'etManualStore' and method 'onViewClicked'");
    target.etManualStore = Utils.castView(view, R.id.et_manual_store, "field 'etManualStore'", AppCompatEditText.class);
    viewManualStore = view;
    view.setOnClickListener(new ManualStoreClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_manual_submit, "field 'tvManualSubmit' and method 'onViewClicked'");
    target.tvManualSubmit = Utils.castView(view, R.id.tv_manual_submit, "field 'tvManualSubmit'", AppCompatTextView.class);
    viewManualSubmit = view;
    view.setOnClickListener(new ManualSubmitClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_manual_input_container, "field 'llManualInputContainer' and method 'onViewClicked'");
    target.llManualInputContainer = Utils.castView(view, R.id.ll_manual_input_container, "field 'llManualInputContainer'", LinearLayout.class);
    viewManualInputContainer = view;
    view.setOnClickListener(new ManualInputContainerClickListener(target));
    target.clManualContainer = Utils.findRequiredViewAsType(source, R.id.cl_manual_container, "field 'clManualContainer'", ConstraintLayout.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_qr, "field 'tvScanQr' and method 'onViewClicked'");
    target.tvScanQr = Utils.castView(view, R.id.tv_scan_qr, "field 'tvScanQr'", AppCompatTextView.class);
    viewScanQr = view;
    view.setOnClickListener(new ScanQrClickListener(target));
    target.etCityAuto = Utils.findRequiredViewAsType(source, R.id.et_city_auto, "field 'etCityAuto'", KFCAutoCompleteView.class);
    target.etStoreAuto = Utils.findRequiredViewAsType(source, R.id.et_store_auto, "field 'etStoreAuto'", KFCAutoCompleteView.class);
    target.tvManualStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_manual_store_label, "field 'tvManualStoreLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_use_scan_qr, "field 'frameUseScanQr' and method 'onViewClicked'");
    target.frameUseScanQr = Utils.castView(view, R.id.frame_use_scan_qr, "field 'frameUseScanQr'", FrameLayout.class);
    viewFrameUseScanQr = view;
    view.setOnClickListener(new FrameUseScanQrClickListener(target));
    // Id and field names differ here: the id mapViewContainer fills switchMapView, while the next
    // line fills mapViewContainer from frame_storemap_container.
    view = Utils.findRequiredView(source, R.id.mapViewContainer, "field 'switchMapView' and method 'onViewClicked'");
    target.switchMapView = Utils.castView(view, R.id.mapViewContainer, "field 'switchMapView'", TextView.class);
    viewSwitchMap = view;
    view.setOnClickListener(new SwitchMapViewClickListener(target));
    target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.frame_storemap_container, "field 'mapViewContainer'", FrameLayout.class);
    // The next six views get a listener but no fragment field. Their only references live in this
    // binding, so unbind is the only place their listeners are removed.
    view = Utils.findRequiredView(source, R.id.ll_scan_qr, "method 'onViewClicked'");
    viewLlScanQr = view;
    view.setOnClickListener(new LlScanQrClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_qr, "method 'onViewClicked'");
    viewQr = view;
    view.setOnClickListener(new QrClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_use_my_location, "method 'onViewClicked'");
    viewUseMyLocation = view;
    view.setOnClickListener(new UseMyLocationClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_gps, "method 'onViewClicked'");
    viewGps = view;
    view.setOnClickListener(new GpsClickListener(target));
    view = Utils.findRequiredView(source, R.id.frame_use_my_location, "method 'onViewClicked'");
    viewFrameUseMyLocation = view;
    view.setOnClickListener(new FrameUseMyLocationClickListener(target));
    // The back view goes through BackClickListener's carhop constructor, so its locationFragment
    // stays null and clicks reach this fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  /**
   * Releases this class's fields and listeners first and the base binding last, the reverse of the
   * order in which the constructor bound them.
   */
  @Override
  public final void unbind() {
    // Copied to a local so this.target can be nulled before the clearing starts; a second call
    // then finds null and throws IllegalStateException.
    CarhopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree. The fragment must
    // not read these fields after unbind.
    target.tvStorePickupTitle = null;
    target.llDropDown = null;
    target.tvStoreDetailTitle = null;
    target.btnPickupProceed = null;
    target.rvStores = null;
    target.ivCarhop = null;
    target.tvPickupCarhopRadioTitle = null;
    target.tvPickupCarhopRadioSubtitle = null;
    target.ivPickup = null;
    target.rbPickupPickup = null;
    target.tvPickupPickupRadioTitle = null;
    target.tvPickupPickupRadioSubtitle = null;
    target.llTypePickup = null;
    target.tvStorePickupSubtitle = null;
    target.vStateAnchor = null;
    target.vCityAnchor = null;
    target.btnUseMyCurrentLocation = null;
    target.tvDeliveryInstructionTitle = null;
    target.tvDeliveryInstructions = null;
    target.tilDeliveryInstructions = null;
    target.vPickupDeliveryInstructionAnchor = null;
    target.tvPickupDeliveryInstructionHelper = null;
    target.tvPickupDeliveryInstructionMaxCounter = null;
    target.cl_pickup_delivery_container = null;
    target.nestedScroll = null;
    target.clPickupContainer = null;
    target.clPickupScrollContainer = null;
    target.qrCodeView = null;
    target.tvStoreManuallyLabel = null;
    target.ivManualInputStore = null;
    target.etManualStore = null;
    target.tvManualSubmit = null;
    target.llManualInputContainer = null;
    target.clManualContainer = null;
    target.rvBanner = null;
    target.tvScanQr = null;
    target.etCityAuto = null;
    target.etStoreAuto = null;
    target.tvManualStoreLabel = null;
    target.frameUseScanQr = null;
    target.switchMapView = null;
    target.mapViewContainer = null;

    // Removing each listener breaks the link from view to listener to fragment. The view field is
    // then nulled, so this binding holds no views either.
    viewPickupProceed.setOnClickListener(null);
    viewPickupProceed = null;
    viewUseMyCurrentLocation.setOnClickListener(null);
    viewUseMyCurrentLocation = null;
    viewManualStore.setOnClickListener(null);
    viewManualStore = null;
    viewManualSubmit.setOnClickListener(null);
    viewManualSubmit = null;
    viewManualInputContainer.setOnClickListener(null);
    viewManualInputContainer = null;
    viewScanQr.setOnClickListener(null);
    viewScanQr = null;
    viewFrameUseScanQr.setOnClickListener(null);
    viewFrameUseScanQr = null;
    viewSwitchMap.setOnClickListener(null);
    viewSwitchMap = null;
    viewLlScanQr.setOnClickListener(null);
    viewLlScanQr = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
    viewUseMyLocation.setOnClickListener(null);
    viewUseMyLocation = null;
    viewGps.setOnClickListener(null);
    viewGps = null;
    viewFrameUseMyLocation.setOnClickListener(null);
    viewFrameUseMyLocation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The base binding is released last, matching the constructor, where it was bound first.
    super.unbind();
  }
}
