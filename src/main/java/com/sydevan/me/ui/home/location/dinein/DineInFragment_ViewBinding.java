/*
 * Binds the dine-in fragment's layout views to its fields and wires their click listeners,
 * extending the base location binding. The constructor runs the base binding first. It then looks
 * up each required view by id, checks its type and stores it on the fragment. Views that take
 * clicks are also kept in this binding's own fields, each with a debounced listener that routes to
 * the fragment's single onViewClicked. unbind must be called exactly once: it nulls every fragment
 * field set here, detaches every listener, and clears the base binding last.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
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

public class DineInFragment_ViewBinding extends LocationBaseFragment_ViewBinding {
    /**
     * Holds the fragment only between construction and unbind; a null value here marks the
     * bindings as already cleared.
     */
    public DineInFragment fragment;
    /**
     * Raw references to each view that was given a click listener, kept so unbind can detach it;
     * views bound only for display are not stored here.
     */
    public View btnUseMyCurrentLocationView;
    public View tvScanQrView;
    public View btnPickupProceedView;
    public View etManualStoreView;
    public View tvManualSubmitView;
    public View llManualInputContainerView;
    public View frameUseScanQrView;
    public View switchMapViewView;
    public View llScanQrView;
    public View ivQrView;
    public View llUseMyLocationView;
    public View ivGpsView;
    public View frameUseMyLocationView;
    public View ivBackView;

    public DineInFragment_ViewBinding(DineInFragment fragment, View source) {
        // The base binding runs first, so its fields are set before this class binds its own;
        // source must be a root view containing every id looked up below.
        super(fragment, source);
        // Stored so unbind can later clear this fragment's fields and detect a repeated unbind.
        this.fragment = fragment;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class; the quoted string only names the field in that error
        // message.
        fragment.tvStorePickupTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_pickup_title, "field 'tvStorePickupTitle'", AppCompatTextView.class);
        fragment.tvStorePickupSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_store_pickup_subtitle, "field 'tvStorePickupSubtitle'", AppCompatTextView.class);
        // Clickable views use a two-step lookup: findRequiredView returns the plain View so the
        // listener can be set and the reference kept, then castView checks and converts it for the
        // fragment field; the description names both the field and the handler for error messages.
        View btnUseMyCurrentLocationView = Utils.findRequiredView(source, R.id.btn_use_my_current_location, "field 'btnUseMyCurrentLocation' and method 'onViewClicked'");
        fragment.btnUseMyCurrentLocation = Utils.castView(btnUseMyCurrentLocationView, R.id.btn_use_my_current_location, "field 'btnUseMyCurrentLocation'", AppCompatTextView.class);
        this.btnUseMyCurrentLocationView = btnUseMyCurrentLocationView;
        // Every listener here is a separate debounced class, yet each one calls the same
        // fragment.onViewClicked(view), so the fragment must tell the sources apart by the view it
        // receives.
        btnUseMyCurrentLocationView.setOnClickListener(new CurrentLocationClickListener(fragment));
        View tvScanQrView = Utils.findRequiredView(source, R.id.tv_scan_qr, "field 'tvScanQR' and method 'onViewClicked'");
        fragment.tvScanQR = Utils.castView(tvScanQrView, R.id.tv_scan_qr, "field 'tvScanQR'", AppCompatTextView.class);
        this.tvScanQrView = tvScanQrView;
        tvScanQrView.setOnClickListener(new ScanQrClickListener(fragment));
        // Non-clickable views are bound in one step and stored only on the fragment; unbind later
        // nulls exactly these fragment fields.
        fragment.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", ConstraintLayout.class);
        fragment.tvStoreDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_title, "field 'tvStoreDetailTitle'", AppCompatTextView.class);
        fragment.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
        fragment.tvDeliveryInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instruction_title, "field 'tvDeliveryInstructionTitle'", AppCompatTextView.class);
        fragment.tvDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.tv_delivery_instructions, "field 'tvDeliveryInstructions'", AppCompatEditText.class);
        fragment.tilDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.til_delivery_instructions, "field 'tilDeliveryInstructions'", TextInputLayout.class);
        // Anchor views are bound as plain View with no type check, so any view class under this id
        // is accepted.
        fragment.vPickupDeliveryInstructionAnchor = Utils.findRequiredView(source, R.id.v_pickup_delivery_instruction_anchor, "field 'vPickupDeliveryInstructionAnchor'");
        fragment.tvPickupDeliveryInstructionHelper = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delivery_instruction_helper, "field 'tvPickupDeliveryInstructionHelper'", AppCompatTextView.class);
        fragment.tvPickupDeliveryInstructionMaxCounter = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delivery_instruction_max_counter, "field 'tvPickupDeliveryInstructionMaxCounter'", AppCompatTextView.class);
        fragment.clPickupDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_delivery_container, "field 'clPickupDeliveryContainer'", ConstraintLayout.class);
        fragment.clPickupScrollContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_scroll_container, "field 'clPickupScrollContainer'", ConstraintLayout.class);
        fragment.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        View btnPickupProceedView = Utils.findRequiredView(source, R.id.btn_pickup_proceed, "field 'btnPickupProceed' and method 'onViewClicked'");
        fragment.btnPickupProceed = Utils.castView(btnPickupProceedView, R.id.btn_pickup_proceed, "field 'btnPickupProceed'", AppCompatButton.class);
        this.btnPickupProceedView = btnPickupProceedView;
        btnPickupProceedView.setOnClickListener(new PickupProceedClickListener(fragment));
        fragment.clPickupContainer = Utils.findRequiredViewAsType(source, R.id.cl_pickup_container, "field 'clPickupContainer'", ConstraintLayout.class);
        fragment.tvStoreManuallyLabel = Utils.findRequiredViewAsType(source, R.id.tv_store_manually_label, "field 'tvStoreManuallyLabel'", AppCompatTextView.class);
        fragment.ivManualInputStore = Utils.findRequiredViewAsType(source, R.id.iv_manual_input_store, "field 'ivManualInputStore'", AppCompatImageView.class);
        // The manual store edit text gets a click listener as well, so onViewClicked also receives
        // taps on this input field.
        View etManualStoreView = Utils.findRequiredView(source, R.id.et_manual_store, "field 'etManualStore' and method 'onViewClicked'");
        fragment.etManualStore = Utils.castView(etManualStoreView, R.id.et_manual_store, "field 'etManualStore'", AppCompatEditText.class);
        this.etManualStoreView = etManualStoreView;
        etManualStoreView.setOnClickListener(new ManualStoreClickListener(fragment));
        View tvManualSubmitView = Utils.findRequiredView(source, R.id.tv_manual_submit, "field 'tvManualSubmit' and method 'onViewClicked'");
        fragment.tvManualSubmit = Utils.castView(tvManualSubmitView, R.id.tv_manual_submit, "field 'tvManualSubmit'", AppCompatTextView.class);
        this.tvManualSubmitView = tvManualSubmitView;
        tvManualSubmitView.setOnClickListener(new ManualSubmitClickListener(fragment));
        // The container layout gets its own listener too, so a tap on the container itself reaches
        // onViewClicked as a separate view from its children.
        View llManualInputContainerView = Utils.findRequiredView(source, R.id.ll_manual_input_container, "field 'llManualInputContainer' and method 'onViewClicked'");
        fragment.llManualInputContainer = Utils.castView(llManualInputContainerView, R.id.ll_manual_input_container, "field 'llManualInputContainer'", LinearLayout.class);
        this.llManualInputContainerView = llManualInputContainerView;
        llManualInputContainerView.setOnClickListener(new ManualInputContainerClickListener(fragment));
        fragment.clManualContainer = Utils.findRequiredViewAsType(source, R.id.cl_manual_container, "field 'clManualContainer'", ConstraintLayout.class);
        fragment.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
        fragment.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'qrCodeView'", QRCodeReaderView.class);
        fragment.etCityAuto = Utils.findRequiredViewAsType(source, R.id.et_city_auto, "field 'etCityAuto'", KFCAutoCompleteView.class);
        fragment.vStateAnchor = Utils.findRequiredView(source, R.id.v_state_anchor, "field 'vStateAnchor'");
        fragment.etStoreAuto = Utils.findRequiredViewAsType(source, R.id.et_store_auto, "field 'etStoreAuto'", KFCAutoCompleteView.class);
        fragment.vCityAnchor = Utils.findRequiredView(source, R.id.v_city_anchor, "field 'vCityAnchor'");
        fragment.tvManualStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_manual_store_label, "field 'tvManualStoreLabel'", TextView.class);
        View frameUseScanQrView = Utils.findRequiredView(source, R.id.frame_use_scan_qr, "field 'frameUseScanQr' and method 'onViewClicked'");
        fragment.frameUseScanQr = Utils.castView(frameUseScanQrView, R.id.frame_use_scan_qr, "field 'frameUseScanQr'", FrameLayout.class);
        this.frameUseScanQrView = frameUseScanQrView;
        frameUseScanQrView.setOnClickListener(new FrameUseScanQrClickListener(fragment));
        View switchMapViewView = Utils.findRequiredView(source, R.id.mapViewContainer, "field 'switchMapView' and method 'onViewClicked'");
        fragment.switchMapView = Utils.castView(switchMapViewView, R.id.mapViewContainer, "field 'switchMapView'", TextView.class);
        this.switchMapViewView = switchMapViewView;
        switchMapViewView.setOnClickListener(new SwitchMapClickListener(fragment));
        fragment.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.frame_storemap_container, "field 'mapViewContainer'", FrameLayout.class);
        // From here on, views are bound only to receive clicks: the fragment gets no field for
        // them, and the description names just the handler.
        View llScanQrView = Utils.findRequiredView(source, R.id.ll_scan_qr, "method 'onViewClicked'");
        this.llScanQrView = llScanQrView;
        llScanQrView.setOnClickListener(new LlScanQrClickListener(fragment));
        View ivQrView = Utils.findRequiredView(source, R.id.iv_qr, "method 'onViewClicked'");
        this.ivQrView = ivQrView;
        ivQrView.setOnClickListener(new QrIconClickListener(fragment));
        View llUseMyLocationView = Utils.findRequiredView(source, R.id.ll_use_my_location, "method 'onViewClicked'");
        this.llUseMyLocationView = llUseMyLocationView;
        llUseMyLocationView.setOnClickListener(new UseMyLocationClickListener(fragment));
        View ivGpsView = Utils.findRequiredView(source, R.id.iv_gps, "method 'onViewClicked'");
        this.ivGpsView = ivGpsView;
        ivGpsView.setOnClickListener(new GpsClickListener(fragment));
        View frameUseMyLocationView = Utils.findRequiredView(source, R.id.frame_use_my_location, "method 'onViewClicked'");
        this.frameUseMyLocationView = frameUseMyLocationView;
        frameUseMyLocationView.setOnClickListener(new FrameUseMyLocationClickListener(fragment));
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new BackClickListener(fragment));
    }

    @Override // com.sydevan.me.ui.home.location.LocationBaseFragment_ViewBinding, butterknife.Unbinder
    public final void unbind() {
        // Local copy used for all the clearing below, since the field itself is nulled at once.
        DineInFragment fragment = this.fragment;
        if (fragment != null) {
            // Cleared first so that a repeated or re-entrant unbind reaches the throw below
            // instead of clearing again.
            this.fragment = null;
            // Nulling the fragment's view fields lets the view hierarchy be collected while the
            // fragment instance lives on; fragment code must not use these fields after unbind.
            fragment.tvStorePickupTitle = null;
            fragment.tvStorePickupSubtitle = null;
            fragment.btnUseMyCurrentLocation = null;
            fragment.tvScanQR = null;
            fragment.llDropDown = null;
            fragment.tvStoreDetailTitle = null;
            fragment.rvStores = null;
            fragment.tvDeliveryInstructionTitle = null;
            fragment.tvDeliveryInstructions = null;
            fragment.tilDeliveryInstructions = null;
            fragment.vPickupDeliveryInstructionAnchor = null;
            fragment.tvPickupDeliveryInstructionHelper = null;
            fragment.tvPickupDeliveryInstructionMaxCounter = null;
            fragment.clPickupDeliveryContainer = null;
            fragment.clPickupScrollContainer = null;
            fragment.nestedScroll = null;
            fragment.btnPickupProceed = null;
            fragment.clPickupContainer = null;
            fragment.tvStoreManuallyLabel = null;
            fragment.ivManualInputStore = null;
            fragment.etManualStore = null;
            fragment.tvManualSubmit = null;
            fragment.llManualInputContainer = null;
            fragment.clManualContainer = null;
            fragment.rvBanner = null;
            fragment.qrCodeView = null;
            fragment.etCityAuto = null;
            fragment.vStateAnchor = null;
            fragment.etStoreAuto = null;
            fragment.vCityAnchor = null;
            fragment.tvManualStoreLabel = null;
            fragment.frameUseScanQr = null;
            fragment.switchMapView = null;
            fragment.mapViewContainer = null;
            // Each listener holds the fragment, so it is removed from its view before the
            // reference is dropped; otherwise a surviving view would keep the fragment reachable
            // and could still deliver clicks to it.
            this.btnUseMyCurrentLocationView.setOnClickListener(null);
            this.btnUseMyCurrentLocationView = null;
            this.tvScanQrView.setOnClickListener(null);
            this.tvScanQrView = null;
            this.btnPickupProceedView.setOnClickListener(null);
            this.btnPickupProceedView = null;
            this.etManualStoreView.setOnClickListener(null);
            this.etManualStoreView = null;
            this.tvManualSubmitView.setOnClickListener(null);
            this.tvManualSubmitView = null;
            this.llManualInputContainerView.setOnClickListener(null);
            this.llManualInputContainerView = null;
            this.frameUseScanQrView.setOnClickListener(null);
            this.frameUseScanQrView = null;
            this.switchMapViewView.setOnClickListener(null);
            this.switchMapViewView = null;
            this.llScanQrView.setOnClickListener(null);
            this.llScanQrView = null;
            this.ivQrView.setOnClickListener(null);
            this.ivQrView = null;
            this.llUseMyLocationView.setOnClickListener(null);
            this.llUseMyLocationView = null;
            this.ivGpsView.setOnClickListener(null);
            this.ivGpsView = null;
            this.frameUseMyLocationView.setOnClickListener(null);
            this.frameUseMyLocationView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            // The base binding is cleared last, the reverse of the constructor's order.
            super.unbind();
            return;
        }
        // Reached only when fragment was already null, meaning unbind has already run on this
        // instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
