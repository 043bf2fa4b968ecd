/*
 * Looks up every view the track-order status screen uses by resource id under source, stores each
 * in the fragment's matching field, and gives ten of them a debounced listener that calls
 * onViewClicked. Binding must happen after the layout is inflated and before the fragment reads
 * any of these fields; unbind then runs once, nulling the fragment's fields and detaching the ten
 * listeners. Because each lookup is required, either every field is set or binding has thrown, and
 * between bind and unbind none of them is null.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydevan.me.util.CustomSpinner;
import com.kfc.oman.R;

/**
 * Wires the annotated fields and click handlers of TrackOrderStatusFragment to views in the inflated layout
 * (ButterKnife.bind finds this class by name; no annotation processor runs in this build).
 */
public class TrackOrderStatusFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it first and throws if it is already null. The click
   * listeners do not read it; they capture the constructor's target parameter instead.
   */
  public TrackOrderStatusFragment target;

  /**
   * This and the nine View fields after it hold the ten click sources only so unbind can remove
   * their listeners; nothing else here reads them. Each is assigned right after its lookup in the
   * constructor and cleared at the end of unbind.
   */
  public View sendView;

  public View selectReasonView;

  public View ivBackView;

  public View storeAddressView;

  public View refreshView;

  public View dropdownView;

  public View feedbackHeaderView;

  public View clickCollectView;

  public View orderPlacedTitleView;

  public View orderDetailView;

  /**
   * source must be the inflated layout root, or a view above it, containing every id below. A
   * missing id or a view of the wrong class throws IllegalStateException partway through, so
   * fields assigned before the failing lookup stay set, listeners attached by then stay attached,
   * and no binding exists to unbind them.
   */
  public TrackOrderStatusFragment_ViewBinding(final TrackOrderStatusFragment target, View source) {
    this.target = target;

    // Scratch local reused for each of the ten click sources: it keeps the untyped view while the
    // listener is attached and the view is saved for unbind, while castView hands the fragment a
    // typed reference to the same view.
    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    // The description ends up in the exception message when the id is absent, naming both the
    // field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.tv_select_reason, "field 'tvSelectReason' and method 'onViewClicked'");
    // Casts the view already found instead of searching again; its shorter description is what a
    // type mismatch reports, since only the field depends on the class.
    target.tvSelectReason = Utils.castView(view, R.id.tv_select_reason, "field 'tvSelectReason'", AppCompatTextView.class);
    selectReasonView = view;
    // ButterKnife's debounced listeners share one static enabled flag that a click clears and a
    // runnable posted to the view sets again on a later main-thread turn, so two taps in one
    // frame, even on two different views of this screen, run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged; since all ten sources call the same method,
        // that view is the only thing telling onViewClicked which one fired.
        target.onViewClicked(p0);
      }
    });
    // Plain field lookup with no listener: it throws if rating_bar is missing, so a layout that
    // drops a view fails at bind time instead of leaving a null field to crash later.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_empty_des, "field 'tvEmptyDes'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AppCompatButton.class);
    // Kept so unbind can detach the send button's listener before dropping the reference.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // Toolbar here is the androidx.appcompat class from the imports, so a layout holding the
    // framework android.widget.Toolbar at this id fails the cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The feedback header container takes its own click; a tap that lands on a clickable child
    // inside it goes to that child instead of this listener.
    view = Utils.findRequiredView(source, R.id.cl_feedback_header_view, "field 'clFeedbackHeaderView' and method 'onViewClicked'");
    target.clFeedbackHeaderView = Utils.castView(view, R.id.cl_feedback_header_view, "field 'clFeedbackHeaderView'", ConstraintLayout.class);
    feedbackHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.order_feedback_view, "field 'feedbackView'", ConstraintLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.clOrderProcessContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_process_container, "field 'clOrderProcessContainer'", ConstraintLayout.class);
    target.clOrderStatusInfoContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_status_info_container, "field 'clOrderStatusInfoContainer'", ConstraintLayout.class);
    target.clAdvanceContainer = Utils.findRequiredViewAsType(source, R.id.cl_advance_container, "field 'clAdvanceContainer'", ConstraintLayout.class);
    target.clRatingContainer = Utils.findRequiredViewAsType(source, R.id.cl_rating_container, "field 'clRatingContainer'", ConstraintLayout.class);
    // CustomSpinner is the app's own widget class; the layout must declare that class, or a
    // subclass of it, at dropdown_reason, or castView fails.
    target.dropdownReason = Utils.findRequiredViewAsType(source, R.id.dropdown_reason, "field 'dropdownReason'", CustomSpinner.class);
    target.flMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_map_container, "field 'flMapContainer'", FrameLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    target.tvPayModeSelected = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_selected, "field 'tvPayModeSelected'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
    target.ivStoreDirection = Utils.findRequiredViewAsType(source, R.id.iv_store_direction, "field 'ivStoreDirection'", AppCompatImageView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tv_sub_header, "field 'tvSubHeader'", AppCompatTextView.class);
    target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvPaymentMethodName'", AppCompatTextView.class);
    target.tvPickupFromLabel = Utils.findRequiredViewAsType(source, R.id.tv_pickup_from_label, "field 'tvPickupFromLabel'", AppCompatTextView.class);
    target.tvPromiseMsg = Utils.findRequiredViewAsType(source, R.id.tv_promise_msg, "field 'tvPromiseMsg'", AppCompatTextView.class);
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tvDeliveryTitle'", AppCompatTextView.class);
    target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_desc, "field 'tvDeliveryDesc'", AppCompatTextView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", AppCompatImageView.class);
    target.tvAdvanceOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_advance_order_date, "field 'tvAdvanceOrderDate'", AppCompatTextView.class);
    target.tvAdvanceOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_advance_order_msg, "field 'tvAdvanceOrderMsg'", AppCompatTextView.class);
    target.clOrderedDeliveredContainer = Utils.findRequiredViewAsType(source, R.id.cl_ordered_delivered_container, "field 'clOrderedDeliveredContainer'", ConstraintLayout.class);
    target.tvCurrentStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_current_status_label, "field 'tvCurrentStatusLabel'", TextView.class);
    target.viewOrderStatus = Utils.findRequiredViewAsType(source, R.id.view_order_status, "field 'viewOrderStatus'", ConstraintLayout.class);
    target.orderStatusDropdown = Utils.findRequiredViewAsType(source, R.id.order_status_dropdown, "field 'orderStatusDropdown'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.view_dropdown, "field 'viewDropdown' and method 'onViewClicked'");
    // Cast to plain View, so any widget at view_dropdown passes the type check and only its
    // presence is required; the same holds for divRate, vOrderCompleted and the other View-typed
    // fields.
    target.viewDropdown = Utils.castView(view, R.id.view_dropdown, "field 'viewDropdown'", View.class);
    dropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as TextView rather than AppCompatTextView, so this lookup accepts either class, unlike
    // the AppCompatTextView fields, whose layouts must use that class or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_btn, "field 'tvOrderDetailBtn' and method 'onViewClicked'");
    target.tvOrderDetailBtn = Utils.castView(view, R.id.tv_order_detail_btn, "field 'tvOrderDetailBtn'", TextView.class);
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropdown'", AppCompatImageView.class);
    target.feedbackBottomView = Utils.findRequiredViewAsType(source, R.id.feedback_bottom_view, "field 'feedbackBottomView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clExpendOrderStatus = Utils.findRequiredViewAsType(source, R.id.cl_expend_order_status, "field 'clExpendOrderStatus'", ConstraintLayout.class);
    target.clOrderIdContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_id_container, "field 'clOrderIdContainer'", ConstraintLayout.class);
    // The store address container is clickable as a whole, while the tvStoreAddress text inside it
    // is bound only as a field.
    view = Utils.findRequiredView(source, R.id.cl_store_address_container, "field 'clStoreAddressContainer' and method 'onViewClicked'");
    target.clStoreAddressContainer = Utils.castView(view, R.id.cl_store_address_container, "field 'clStoreAddressContainer'", ConstraintLayout.class);
    storeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divRate = Utils.findRequiredViewAsType(source, R.id.div_rate, "field 'divRate'", View.class);
    target.ivRateOrder = Utils.findRequiredViewAsType(source, R.id.iv_rate_order, "field 'ivRateOrder'", AppCompatImageView.class);
    target.vOrderCompleted = Utils.findRequiredViewAsType(source, R.id.v_order_completed, "field 'vOrderCompleted'", View.class);
    target.ivOrderCompleted = Utils.findRequiredViewAsType(source, R.id.iv_order_completed, "field 'ivOrderCompleted'", AppCompatImageView.class);
    target.tvDeliveryStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status_desc, "field 'tvDeliveryStatusDesc'", AppCompatTextView.class);
    target.ivRiderStatus = Utils.findRequiredViewAsType(source, R.id.iv_rider_status, "field 'ivRiderStatus'", ImageView.class);
    target.vPlaceOrder = Utils.findRequiredViewAsType(source, R.id.v_place_order, "field 'vPlaceOrder'", View.class);
    target.tvOrderPlacedStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_status, "field 'tvOrderPlacedStatus'", AppCompatTextView.class);
    target.tvOrderPlacedStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_status_desc, "field 'tvOrderPlacedStatusDesc'", AppCompatTextView.class);
    target.ivOrderPlaced = Utils.findRequiredViewAsType(source, R.id.iv_order_placed, "field 'ivOrderPlaced'", ImageView.class);
    target.vDivider = Utils.findRequiredViewAsType(source, R.id.v_divider, "field 'vDivider'", View.class);
    target.ivKfcLogo = Utils.findRequiredViewAsType(source, R.id.iv_kfc_logo, "field 'ivKfcLogo'", AppCompatImageView.class);
    // ShimmerFrameLayout comes from the Shimmer library; like every typed lookup, a layout using a
    // different class at shimmer_layout makes castView throw.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_click_collect, "field 'flClickCollect' and method 'onViewClicked'");
    target.flClickCollect = Utils.castView(view, R.id.fl_click_collect, "field 'flClickCollect'", FrameLayout.class);
    clickCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tvDeliveryStatus'", AppCompatTextView.class);
    // A title text doubles as a click source here, while the matching tvOrderPreparationTitle
    // below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_order_placed_title, "field 'tvOrderPlacedTitle' and method 'onViewClicked'");
    target.tvOrderPlacedTitle = Utils.castView(view, R.id.tv_order_placed_title, "field 'tvOrderPlacedTitle'", AppCompatTextView.class);
    orderPlacedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPreparationTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_preparation_title, "field 'tvOrderPreparationTitle'", AppCompatTextView.class);
    target.vOrderPreparation = Utils.findRequiredViewAsType(source, R.id.v_order_preparation, "field 'vOrderPreparation'", View.class);
    target.ivOrderLogo = Utils.findRequiredViewAsType(source, R.id.iv_order_logo, "field 'ivOrderLogo'", AppCompatImageView.class);
    target.ivFoodProcessing = Utils.findRequiredViewAsType(source, R.id.iv_food_processing, "field 'ivFoodProcessing'", ImageView.class);
    target.tvPreparationStatus = Utils.findRequiredViewAsType(source, R.id.tv_preparation_status, "field 'tvPreparationStatus'", AppCompatTextView.class);
    target.tvPreparationStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_preparation_status_desc, "field 'tvPreparationStatusDesc'", AppCompatTextView.class);
    target.vAdvanceBorder = Utils.findRequiredViewAsType(source, R.id.v_advance_border, "field 'vAdvanceBorder'", View.class);
    target.ivAdvanceLabel = Utils.findRequiredViewAsType(source, R.id.iv_advance_label, "field 'ivAdvanceLabel'", AppCompatImageView.class);
    target.ivPickupStore = Utils.findRequiredViewAsType(source, R.id.iv_pickup_store, "field 'ivPickupStore'", AppCompatImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvOrderCompleteLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_label, "field 'tvOrderCompleteLabel'", AppCompatTextView.class);
    // Refresh is the tenth click source and the last listener attached in the constructor.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", AppCompatTextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; once it returns, every fragment field set here is non-null and all ten
    // listeners are live, which is the state the fragment may rely on until unbind.
    target.ivKioskOrder = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_order, "field 'ivKioskOrder'", AppCompatImageView.class);
  }

  /**
   * Steps run in a fixed order: the target field is cleared first, so a repeated call throws
   * before anything else changes; then the fragment's view fields are nulled; then the ten
   * listeners are detached. Being final, no subclass can change this order.
   */
  @Override
  public final void unbind() {
    TrackOrderStatusFragment target = this.target;
    // Callers must unbind once per binding: the second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field the constructor assigned, in the same order, so the fragment keeps
    // no views of the destroyed layout; fragment code reading any of them afterwards sees null and
    // has to check first.
    target.tvHeader = null;
    target.tvSelectReason = null;
    target.ratingBar = null;
    target.etDescription = null;
    target.tvEmptyDes = null;
    target.btnSend = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.clFeedbackHeaderView = null;
    target.feedbackView = null;
    target.rlToolbar = null;
    target.clOrderProcessContainer = null;
    target.clOrderStatusInfoContainer = null;
    target.clAdvanceContainer = null;
    target.clRatingContainer = null;
    target.dropdownReason = null;
    target.flMapContainer = null;
    target.tvOrderId = null;
    target.tvPayModeSelected = null;
    target.tvStoreAddress = null;
    target.tvOrderPrice = null;
    target.ivStoreDirection = null;
    target.tvSubHeader = null;
    target.tvPaymentMethodName = null;
    target.tvPickupFromLabel = null;
    target.tvPromiseMsg = null;
    target.tvDeliveryTitle = null;
    target.tvDeliveryDesc = null;
    target.ivOrderType = null;
    target.tvAdvanceOrderDate = null;
    target.tvAdvanceOrderMsg = null;
    target.clOrderedDeliveredContainer = null;
    target.tvCurrentStatusLabel = null;
    target.viewOrderStatus = null;
    target.orderStatusDropdown = null;
    target.viewDropdown = null;
    target.tvOrderDetailBtn = null;
    target.ivDropdown = null;
    target.feedbackBottomView = null;
    target.ivBack = null;
    target.clExpendOrderStatus = null;
    target.clOrderIdContainer = null;
    target.clStoreAddressContainer = null;
    target.divRate = null;
    target.ivRateOrder = null;
    target.vOrderCompleted = null;
    target.ivOrderCompleted = null;
    target.tvDeliveryStatusDesc = null;
    target.ivRiderStatus = null;
    target.vPlaceOrder = null;
    target.tvOrderPlacedStatus = null;
    target.tvOrderPlacedStatusDesc = null;
    target.ivOrderPlaced = null;
    target.vDivider = null;
    target.ivKfcLogo = null;
    target.shimmerFrameLayout = null;
    target.flClickCollect = null;
    target.tvDeliveryStatus = null;
    target.tvOrderPlacedTitle = null;
    target.tvOrderPreparationTitle = null;
    target.vOrderPreparation = null;
    target.ivOrderLogo = null;
    target.ivFoodProcessing = null;
    target.tvPreparationStatus = null;
    target.tvPreparationStatusDesc = null;
    target.vAdvanceBorder = null;
    target.ivAdvanceLabel = null;
    target.ivPickupStore = null;
    target.tvOrderNo = null;
    target.tvOrderCompleteLabel = null;
    target.tvRefresh = null;
    target.ivKioskOrder = null;

    // The anonymous listeners hold the fragment, so leaving one on a view that outlives this
    // layout would keep the fragment reachable and let a late tap reach onViewClicked while its
    // fields are already null; each listener is therefore removed before its view reference is
    // dropped.
    sendView.setOnClickListener(null);
    sendView = null;
    selectReasonView.setOnClickListener(null);
    selectReasonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    dropdownView.setOnClickListener(null);
    dropdownView = null;
    feedbackHeaderView.setOnClickListener(null);
    feedbackHeaderView = null;
    clickCollectView.setOnClickListener(null);
    clickCollectView = null;
    orderPlacedTitleView.setOnClickListener(null);
    orderPlacedTitleView = null;
    orderDetailView.setOnClickListener(null);
    // After this the binding holds no references and cannot be reused; a new view needs a new
    // binding.
    orderDetailView = null;
  }
}
