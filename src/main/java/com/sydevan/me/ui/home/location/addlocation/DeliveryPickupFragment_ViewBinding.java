/*
 * Finds every required view of the pickup layout, stores 43 of them in DeliveryPickupFragment's
 * fields, and sends taps on 14 views, through debounced listeners, to the fragment's single
 * onViewClicked(View). It extends the shared location binding, so construction binds the base
 * views first, and unbind() clears this class's state before handing over to the base. The
 * fragment fields and the saved click views are two lists that the constructor and unbind() must
 * keep in step: each assigned field is nulled there, and each saved view loses its listener there.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.sydevan.me.ui.home.location.LocationBaseFragment_ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.torlevex.qr.ui.QRCodeReaderView;

/**
 * Binds the pickup screen's views and click handlers onto the fragment, on top of the bindings
 * the base class already sets up.
 */
public class DeliveryPickupFragment_ViewBinding extends LocationBaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. A null value here means the bindings have already been
   * cleared.
   */
  public DeliveryPickupFragment fragment;

  /**
   * Each click target is kept in its own field so that unbind can detach exactly the listeners it
   * attached.
   */
  public View viewPickupProceed;

  public View viewUseMyCurrentLocation;

  public View viewScanQr;

  public View viewManualStore;

  public View viewManualSubmit;

  public View viewManualInputContainer;

  public View viewUseScanQrFrame;

  /**
   * Holds the view with id mapViewContainer, which the fragment knows as switchMapView. It is not
   * the fragment's own mapViewContainer field.
   */
  public View viewSwitchMap;

  /**
   * This field and the five after it hold views that have a click handler but no fragment field.
   */
  public View viewScanQrLayout;

  public View viewQrIcon;

  public View viewUseMyLocation;

  public View viewGpsIcon;

  public View viewUseMyLocationFrame;

  /**
   * Holds the iv_back view. Its tap goes to onViewClicked like every other target here, not to a
   * separate back handler.
   */
  public View viewBackIcon;

  /**
   * Every lookup is required, so a layout without any one of these ids fails right here and not
   * later on a null field. The super constructor runs first, so the base fields are bound before
   * these.
   */
  public DeliveryPickupFragment_ViewBinding(final DeliveryPickupFragment fragment, View source) {
    super(fragment, source);
    // This is set right after the base bindings, before any lookup below can throw.
    this.fragment = fragment;
    // Reused for each clickable view, which is found once, cast into the fragment field, saved for
    // unbind, and only then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the given class.
    fragment.tvStorePickupTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_pickup_title, "field 'tvStorePickupTitle'", AppCompatTextView.class);
    fragment.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", ConstraintLayout.class);
    fragment.tvStoreDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_title, "field 'tvStoreDetailTitle'", AppCompatTextView.class);
    // The description names both the field and the handler, so a missing or mistyped view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.btn_pickup_proceed, "field 'btnPickupProceed' and method 'onViewClicked'");
    // castView checks the class separately from the lookup, so a missing id and a wrong type are
    // reported as different failures.
    fragment.btnPickupProceed = Utils.castView(view, R.id.btn_pickup_proceed, "field 'btnPickupProceed'", AppCompatButton.class);
    viewPickupProceed = view;
    // ButterKnife's debouncing listener drops further taps, on this or any other debounced view,
    // until its re-enable post runs on the main thread. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through, and it is all that onViewClicked gets to tell the
        // fourteen targets apart.
        fragment.onViewClicked(clicked);
      }
    });
    // Down to tvStorePickupSubtitle, only fields are bound. None of these views, the two radio
    // buttons included, gets a listener from this class.
    fragment.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    fragment.ivCarhop = Utils.findRequiredViewAsType(source, R.id.iv_carhop, "field 'ivCarhop'", AppCompatImageView.class);
    fragment.rbPickupCarhop = Utils.findRequiredViewAsType(source, R.id.rb_pickup_carhop, "field 'rbPickupCarhop'", AppCompatRadioButton.class);
    fragment.tvPickupCarhopRadioTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_carhop_radio_title, "field 'tvPickupCarhopRadioTitle'", AppCompatTextView.class);
    fragment.tvPickupCarhopRadioSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_carhop_radio_subtitle, "field 'tvPickupCarhopRadioSubtitle'", AppCompatTextView.class);
    fragment.ivPickup = Utils.findRequiredViewAsType(source, R.id.iv_pickup, "field 'ivPickup'", AppCompatImageView.class);
    fragment.rbPickupPickup = Utils.findRequiredViewAsType(source, R.id.rb_pickup_pickup, "field 'rbPickupPickup'", AppCompatRadioButton.class);
    fragment.tvPickupPickupRadioTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_pickup_radio_title, "field 'tvPickupPickupRadioTitle'", AppCompatTextView.class);
    fragment.tvPickupPickupRadioSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_pickup_radio_subtitle, "field 'tvPickupPickupRadioSubtitle'", AppCompatTextView.class);
    fragment.llTypePickup = Utils.findRequiredViewAsType(source, R.id.ll_type_pickup, "field 'llTypePickup'", ConstraintLayout.class);
    fragment.tvStorePickupSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_store_pickup_subtitle, "field 'tvStorePickupSubtitle'", AppCompatTextView.class);
    // The anchors are plain Views, so no cast is needed.
    fragment.vStateAnchor = Utils.findRequiredView(source, R.id.v_state_anchor, "field 'vStateAnchor'");
    fragment.vCityAnchor = Utils.findRequiredView(source, R.id.v_city_anchor, "field 'vCityAnchor'");
    // The cast type follows the layout's view class, AppCompatTextView, whatever the field's
    // prefix suggests.
    view = Utils.findRequiredView(source, R.id.btn_use_my_current_location, "field 'btnUseMyCurrentLocation' and method 'onViewClicked'");
    fragment.btnUseMyCurrentLocation = Utils.castView(view, R.id.btn_use_my_current_location, "field 'btnUseMyCurrentLocation'", AppCompatTextView.class);
    viewUseMyCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // The delivery instruction title, edit text, input layout, anchor, helper and counter are
    // bound as fields only.
    fragment.tvDeliveryInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instruction_title, "field 'tvDeliveryInstructionTitle'", AppCompatTextView.class);
    fragment.tvDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instructions, "field 'tvDeliveryInstructions'", AppCompatEditText.class);
    fragment.tilDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.til_delivery_instructions, "field 'tilDeliveryInstructions'", TextInputLayout.class);
    fragment.vPickupDeliveryInstructionAnchor = Utils.findRequiredView(source, R.id.v_pickup_delivery_instruction_anchor, "field 'vPickupDeliveryInstructionAnchor'");
    fragment.tvPickupDeliveryInstructionHelper = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delivery_instruction_helper, "field 'tvPickupDeliveryInstructionHelper'", AppCompatTextView.class);
    fragment.tvPickupDeliveryInstructionMaxCounter = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delivery_instruction_max_counter, "field 'tvPickupDeliveryInstructionMaxCounter'", AppCompatTextView.class);
    // The field name is used as it stands. It must match the fragment's declaration for the
    // assignment to compile.
    fragment.cl_pickup_delivery_container = Utils.findRequiredViewAsType(source, R.id.cl_pickup_delivery_container, "field 'cl_pickup_delivery_container'", ConstraintLayout.class);
    // The scan QR text is both a field and a click target, so it appears in both lists that
    // unbind() clears.
    view = Utils.findRequiredView(source, R.id.tv_scan_qr, "field 'tvScanQr' and method 'onViewClicked'");
    fragment.tvScanQr = Utils.castView(view, R.id.tv_scan_qr, "field 'tvScanQr'", AppCompatTextView.class);
    viewScanQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    fragment.clPickupContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_container, "field 'clPickupContainer'", ConstraintLayout.class);
    fragment.clPickupScrollContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_scroll_container, "field 'clPickupScrollContainer'", ConstraintLayout.class);
    // Binding only stores the QR reader view; nothing in this class starts or stops it.
    fragment.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'qrCodeView'", QRCodeReaderView.class);
    fragment.tvStoreManuallyLabel = Utils.findRequiredViewAsType(source, R.id.tv_store_manually_label, "field 'tvStoreManuallyLabel'", AppCompatTextView.class);
    fragment.ivManualInputStore = Utils.findRequiredViewAsType(source, R.id.iv_manual_input_store, "field 'ivManualInputStore'", AppCompatImageView.class);
    // etManualStore is an edit text that also gets a click listener, so taps on the field reach
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.et_manual_store, "field 'etManualStore' and method 'onViewClicked'");
    fragment.etManualStore = Utils.castView(view, R.id.et_manual_store, "field 'etManualStore'", AppCompatEditText.class);
    viewManualStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual_submit, "field 'tvManualSubmit' and method 'onViewClicked'");
    fragment.tvManualSubmit = Utils.castView(view, R.id.tv_manual_submit, "field 'tvManualSubmit'", AppCompatTextView.class);
    viewManualSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // The manual input container is a click target in its own right, with the same handler as the
    // views above.
    view = Utils.findRequiredView(source, R.id.ll_manual_input_container, "field 'llManualInputContainer' and method 'onViewClicked'");
    fragment.llManualInputContainer = Utils.castView(view, R.id.ll_manual_input_container, "field 'llManualInputContainer'", LinearLayout.class);
    viewManualInputContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.clManualContainer = Utils.findRequiredViewAsType(source, R.id.cl_manual_container, "field 'clManualContainer'", ConstraintLayout.class);
    fragment.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    // Both auto-complete fields must be KFCAutoCompleteView in the layout. A plain auto-complete
    // view there would fail the class check.
    fragment.etCityAuto = Utils.findRequiredViewAsType(source, R.id.et_city_auto, "field 'etCityAuto'", KFCAutoCompleteView.class);
    fragment.etStoreAuto = Utils.findRequiredViewAsType(source, R.id.et_store_auto, "field 'etStoreAuto'", KFCAutoCompleteView.class);
    fragment.tvManualStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_manual_store_label, "field 'tvManualStoreLabel'", TextView.class);
    // The scan QR frame is the last view that is both a field and a click target before the map
    // pair below.
    view = Utils.findRequiredView(source, R.id.frame_use_scan_qr, "field 'frameUseScanQr' and method 'onViewClicked'");
    fragment.frameUseScanQr = Utils.castView(view, R.id.frame_use_scan_qr, "field 'frameUseScanQr'", FrameLayout.class);
    viewUseScanQrFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // The id mapViewContainer is bound to switchMapView, while the fragment's mapViewContainer
    // field is bound from frame_storemap_container below. Keep the two straight when editing the
    // layout.
    view = Utils.findRequiredView(source, R.id.mapViewContainer, "field 'switchMapView' and method 'onViewClicked'");
    fragment.switchMapView = Utils.castView(view, R.id.mapViewContainer, "field 'switchMapView'", TextView.class);
    viewSwitchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.frame_storemap_container, "field 'mapViewContainer'", FrameLayout.class);
    // These views only carry a click handler and have no fragment field. Their saved reference is
    // the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_scan_qr, "method 'onViewClicked'");
    viewScanQrLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // The QR icon, and the GPS icon further down, get their own listeners, separate from the
    // ll_scan_qr and ll_use_my_location rows.
    view = Utils.findRequiredView(source, R.id.iv_qr, "method 'onViewClicked'");
    viewQrIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_my_location, "method 'onViewClicked'");
    viewUseMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gps, "method 'onViewClicked'");
    viewGpsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_use_my_location, "method 'onViewClicked'");
    viewUseMyLocationFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // iv_back gets only a click listener here; this class sets no fragment field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
  }

  /**
   * Can be called only once. A second call throws because the fragment reference has already been
   * set to null.
   */
  @Override
  public final void unbind() {
    // A local copy, because the fields below are cleared through it after this.fragment is set to
    // null.
    DeliveryPickupFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a failure partway through still leaves the binding
    // marked as cleared.
    this.fragment = null;

    // Drops the fragment's view references so the destroyed view hierarchy is not kept alive
    // through the fragment.
    fragment.tvStorePickupTitle = null;
    fragment.llDropDown = null;
    fragment.tvStoreDetailTitle = null;
    fragment.btnPickupProceed = null;
    fragment.rvStores = null;
    fragment.ivCarhop = null;
    fragment.rbPickupCarhop = null;
    fragment.tvPickupCarhopRadioTitle = null;
    fragment.tvPickupCarhopRadioSubtitle = null;
    fragment.ivPickup = null;
    fragment.rbPickupPickup = null;
    fragment.tvPickupPickupRadioTitle = null;
    fragment.tvPickupPickupRadioSubtitle = null;
    fragment.llTypePickup = null;
    fragment.tvStorePickupSubtitle = null;
    fragment.vStateAnchor = null;
    fragment.vCityAnchor = null;
    // The 43 null assignments here match the 43 field assignments in the constructor one for one,
    // so a binding added there needs its own line here.
    fragment.btnUseMyCurrentLocation = null;
    fragment.tvDeliveryInstructionTitle = null;
    fragment.tvDeliveryInstructions = null;
    fragment.tilDeliveryInstructions = null;
    fragment.vPickupDeliveryInstructionAnchor = null;
    fragment.tvPickupDeliveryInstructionHelper = null;
    fragment.tvPickupDeliveryInstructionMaxCounter = null;
    fragment.cl_pickup_delivery_container = null;
    fragment.tvScanQr = null;
    fragment.nestedScroll = null;
    fragment.clPickupContainer = null;
    fragment.clPickupScrollContainer = null;
    fragment.qrCodeView = null;
    fragment.tvStoreManuallyLabel = null;
    fragment.ivManualInputStore = null;
    fragment.etManualStore = null;
    fragment.tvManualSubmit = null;
    fragment.llManualInputContainer = null;
    fragment.clManualContainer = null;
    fragment.rvBanner = null;
    fragment.etCityAuto = null;
    fragment.etStoreAuto = null;
    fragment.tvManualStoreLabel = null;
    fragment.frameUseScanQr = null;
    fragment.switchMapView = null;
    fragment.mapViewContainer = null;

    // Detaches each listener before dropping its view, because every listener holds a strong
    // reference to the fragment.
    viewPickupProceed.setOnClickListener(null);
    // The 14 saved click views are cleared in the constructor's binding order. A click view added
    // there needs both of its lines here, or its listener is left attached.
    viewPickupProceed = null;
    viewUseMyCurrentLocation.setOnClickListener(null);
    viewUseMyCurrentLocation = null;
    viewScanQr.setOnClickListener(null);
    viewScanQr = null;
    viewManualStore.setOnClickListener(null);
    viewManualStore = null;
    viewManualSubmit.setOnClickListener(null);
    viewManualSubmit = null;
    viewManualInputContainer.setOnClickListener(null);
    viewManualInputContainer = null;
    viewUseScanQrFrame.setOnClickListener(null);
    viewUseScanQrFrame = null;
    viewSwitchMap.setOnClickListener(null);
    viewSwitchMap = null;
    viewScanQrLayout.setOnClickListener(null);
    viewScanQrLayout = null;
    viewQrIcon.setOnClickListener(null);
    viewQrIcon = null;
    viewUseMyLocation.setOnClickListener(null);
    viewUseMyLocation = null;
    viewGpsIcon.setOnClickListener(null);
    viewGpsIcon = null;
    viewUseMyLocationFrame.setOnClickListener(null);
    viewUseMyLocationFrame = null;
    viewBackIcon.setOnClickListener(null);
    // Every click field is now null, so a second unbind would fail on them, but the fragment check
    // above throws first.
    viewBackIcon = null;

    // The base bindings are released last, after this class's own state is cleared.
    super.unbind();
  }
}
