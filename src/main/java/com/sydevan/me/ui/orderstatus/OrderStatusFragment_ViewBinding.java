/*
 * Connects an order-status fragment to the views of its inflated layout, wires click handling on
 * some of them, and later undoes both. The constructor looks up each view by resource id under a
 * root view and stores it on a field of the fragment. For clickable views it also keeps its own
 * reference and attaches a listener object built around the fragment. unbind reverses this: it
 * detaches the fragment, nulls each view field it set, removes each listener it attached, and
 * drops its own references. The constructor needs a root that already contains every id, and
 * unbind may succeed only once per binding.
 */
package com.sydevan.me.ui.orderstatus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevan.me.util.CustomSpinner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;

/**
 * Implements the Butter Knife Unbinder interface, so the owner can hold this object as that
 * interface and call unbind when its view hierarchy is torn down. It keeps two kinds of state: the
 * fragment, and one View reference for each view that received a listener.
 */
public class OrderStatusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields the constructor fills. unbind sets it to null and treats null as the
   * already-unbound marker, so nothing else should clear it.
   */
  public OrderStatusFragment target;

  /**
   * Each View field from here down holds a clickable view as it was looked up, untyped, so unbind
   * can remove its listener without going through the fragment's fields, which unbind nulls first.
   * There are 21 of these fields, one for each setOnClickListener call in the constructor, and
   * each is paired with a block there.
   */
  public View homeIconView;

  public View getSmsView;

  public View trackOrderView;

  public View gtLabelView;

  public View billingDropDownView;

  public View supportEmailView;

  public View refreshView;

  public View selectReasonView;

  public View selectReasonFailedView;

  public View callStoreView;

  public View sendButtonView;

  public View sendFailedButtonView;

  public View feedbackHeaderView;

  public View feedbackHeaderFailedView;

  public View kfcCareFrameView;

  public View clickCollectView;

  public View yesOrderDeliveredView;

  public View noOrderNotDeliveredView;

  public View callDineInStoreView;

  public View navigationView;

  public View callStoreNotDeliveredView;

  /**
   * source must be the root that contains all the ids below. A missing id, or a view of the wrong
   * class, makes the lookup throw IllegalStateException. Fields assigned before the failing lookup
   * stay set on the fragment, but the binding is never returned, so no unbind runs for them.
   */
  public OrderStatusFragment_ViewBinding(final OrderStatusFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable-view block: look up, cast into the fragment
    // field, keep a reference, attach a listener. The next block then overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the class check in one call. The quoted text is
    // used only to build the error message that names the fragment field when the id is absent or
    // the class differs.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // Clickable views are first looked up untyped, because the same View object is needed for both
    // the typed fragment field and the listener. The description names both the field and the
    // handler method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    // castView checks the view that was already found against the given class and throws with the
    // quoted text if it does not match. The id is passed only for that message.
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", AppCompatImageView.class);
    // This reference is what unbind later uses to clear the listener. Without it, unbind would
    // have no way to reach the view once the fragment field is nulled.
    homeIconView = view;
    // The listener is constructed with the fragment so that it has the fragment to act on when the
    // view is clicked. The binding keeps the view but not the listener, which is enough for unbind
    // to clear it.
    view.setOnClickListener(new HomeClickListener(target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivOrderImage = Utils.findRequiredViewAsType(source, R.id.iv_order_image, "field 'ivOrderImage'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
    // findRequiredView with no class argument hands the fragment a plain View with no type check.
    // The same holds for the dividers, containers and layouts bound this way further down.
    target.vOrderStatusContainer = Utils.findRequiredView(source, R.id.v_order_status_container, "field 'vOrderStatusContainer'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvDateThankYou = Utils.findRequiredViewAsType(source, R.id.tv_date_thank_you, "field 'tvDateThankYou'", AppCompatTextView.class);
    // Same four-step pattern as the home icon: one untyped lookup serves both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", AppCompatTextView.class);
    getSmsView = view;
    view.setOnClickListener(new GetSmsClickListener(target));
    target.clOrderStatusContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_status_container, "field 'clOrderStatusContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_track_order, "field 'tvTrackOrder' and method 'onViewClicked'");
    target.tvTrackOrder = Utils.castView(view, R.id.tv_track_order, "field 'tvTrackOrder'", AppCompatTextView.class);
    trackOrderView = view;
    view.setOnClickListener(new TrackOrderClickListener(target));
    target.tvOrderSummaryLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_summary_label, "field 'tvOrderSummaryLabel'", AppCompatTextView.class);
    target.tvDeliveryAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_label, "field 'tvDeliveryAddressLabel'", AppCompatTextView.class);
    target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", AppCompatTextView.class);
    target.vPaymentTopDivider = Utils.findRequiredView(source, R.id.v_payment_top_divider, "field 'vPaymentTopDivider'");
    target.tvPaymentInfo = Utils.findRequiredViewAsType(source, R.id.tv_payment_info, "field 'tvPaymentInfo'", AppCompatTextView.class);
    target.tvPaymentInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_info_desc, "field 'tvPaymentInfoDesc'", AppCompatTextView.class);
    target.vPaymentBottomDivider = Utils.findRequiredView(source, R.id.v_payment_bottom_divider, "field 'vPaymentBottomDivider'");
    target.tvItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_label, "field 'tvItemLabel'", AppCompatTextView.class);
    target.llItemsContainer = Utils.findRequiredViewAsType(source, R.id.ll_items_container, "field 'llItemsContainer'", LinearLayout.class);
    target.vItemsBottomDivider = Utils.findRequiredView(source, R.id.v_items_bottom_divider, "field 'vItemsBottomDivider'");
    // A text label is used as a click target here. Its description string names onViewClicked,
    // like every other clickable view in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_gt_label, "field 'tvGtLabel' and method 'onViewClicked'");
    target.tvGtLabel = Utils.castView(view, R.id.tv_gt_label, "field 'tvGtLabel'", AppCompatTextView.class);
    gtLabelView = view;
    view.setOnClickListener(new GtLabelClickListener(target));
    target.tvGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_price, "field 'tvGrandTotalPrice'", AppCompatTextView.class);
    target.llBillingContainer = Utils.findRequiredViewAsType(source, R.id.ll_billing_container, "field 'llBillingContainer'", LinearLayout.class);
    target.clOrderSummaryCont = Utils.findRequiredViewAsType(source, R.id.cl_order_summary_cont, "field 'clOrderSummaryCont'", ConstraintLayout.class);
    target.tvOrderErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_error_title, "field 'tvOrderErrorTitle'", AppCompatTextView.class);
    target.tvOrderErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_error_desc, "field 'tvOrderErrorDesc'", AppCompatTextView.class);
    target.tvErrorStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_status_title, "field 'tvErrorStatusTitle'", AppCompatTextView.class);
    target.tvErrorStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_status_desc, "field 'tvErrorStatusDesc'", AppCompatTextView.class);
    target.clOrderErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_error_container, "field 'clOrderErrorContainer'", ConstraintLayout.class);
    target.tvWriteToUsLabel = Utils.findRequiredViewAsType(source, R.id.tv_write_to_us_label, "field 'tvWriteToUsLabel'", AppCompatTextView.class);
    target.tvQueryDesc = Utils.findRequiredViewAsType(source, R.id.tv_query_desc, "field 'tvQueryDesc'", AppCompatTextView.class);
    target.clSupportContainer = Utils.findRequiredViewAsType(source, R.id.cl_support_container, "field 'clSupportContainer'", ConstraintLayout.class);
    target.tvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_friends, "field 'tvShareFriends'", AppCompatTextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.clStoreContainer = Utils.findRequiredViewAsType(source, R.id.cl_store_container, "field 'clStoreContainer'", ConstraintLayout.class);
    // An image view is made clickable through the same pattern. Its id uses the spelling
    // iv_billing_dropdown, while its field is ivBillingDropDown; only the id drives the lookup.
    view = Utils.findRequiredView(source, R.id.iv_billing_dropdown, "field 'ivBillingDropDown' and method 'onViewClicked'");
    target.ivBillingDropDown = Utils.castView(view, R.id.iv_billing_dropdown, "field 'ivBillingDropDown'", AppCompatImageView.class);
    billingDropDownView = view;
    view.setOnClickListener(new BillingDropDownClickListener(target));
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvPaymentMethodName'", AppCompatTextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_support_email, "field 'tvSupportEmail' and method 'onViewClicked'");
    target.tvSupportEmail = Utils.castView(view, R.id.tv_support_email, "field 'tvSupportEmail'", AppCompatTextView.class);
    supportEmailView = view;
    view.setOnClickListener(new SupportEmailClickListener(target));
    target.clPaymentRefund = Utils.findRequiredViewAsType(source, R.id.cl_payment_refund, "field 'clPaymentRefund'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", AppCompatImageView.class);
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(target));
    target.ivLoader = Utils.findRequiredViewAsType(source, R.id.iv_loader, "field 'ivLoader'", AppCompatImageView.class);
    // Several feedback controls come in two copies, a plain one and one suffixed Failed, each
    // bound to its own id. The binding treats every copy independently, so a change to one id
    // needs the matching edit to its partner.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
    target.etDescriptionFailed = Utils.findRequiredViewAsType(source, R.id.et_description_failed, "field 'etDescriptionFailed'", AppCompatEditText.class);
    // The check here is only that the found view is an instance of CustomSpinner from the app's
    // util package; a plain Spinner in the layout would make the lookup throw.
    target.dropdownReason = Utils.findRequiredViewAsType(source, R.id.dropdown_reason, "field 'dropdownReason'", CustomSpinner.class);
    target.dropdownReasonFailed = Utils.findRequiredViewAsType(source, R.id.dropdown_reason_failed, "field 'dropdownReasonFailed'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_select_reason, "field 'tvSelectReason' and method 'onViewClicked'");
    target.tvSelectReason = Utils.castView(view, R.id.tv_select_reason, "field 'tvSelectReason'", AppCompatTextView.class);
    selectReasonView = view;
    view.setOnClickListener(new SelectReasonClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_select_reason_failed, "field 'tvSelectReasonFailed' and method 'onViewClicked'");
    target.tvSelectReasonFailed = Utils.castView(view, R.id.tv_select_reason_failed, "field 'tvSelectReasonFailed'", AppCompatTextView.class);
    selectReasonFailedView = view;
    view.setOnClickListener(new SelectReasonFailedClickListener(target));
    // The id order_feedback_view is bound to the field clFeedbackView. The names differ, and only
    // the id decides which view is found.
    target.clFeedbackView = Utils.findRequiredViewAsType(source, R.id.order_feedback_view, "field 'clFeedbackView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_call_store, "field 'ivCallStore' and method 'onViewClicked'");
    target.ivCallStore = Utils.castView(view, R.id.iv_call_store, "field 'ivCallStore'", AppCompatImageView.class);
    callStoreView = view;
    view.setOnClickListener(new CallStoreClickListener(target));
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.clRatingContainer = Utils.findRequiredViewAsType(source, R.id.cl_rating_container, "field 'clRatingContainer'", ConstraintLayout.class);
    target.feedbackViewFalied = Utils.findRequiredViewAsType(source, R.id.feedback_view_failed, "field 'feedbackViewFalied'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AppCompatButton.class);
    sendButtonView = view;
    view.setOnClickListener(new SendClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_send_failed, "field 'btnSendFailed' and method 'onViewClicked'");
    target.btnSendFailed = Utils.castView(view, R.id.btn_send_failed, "field 'btnSendFailed'", AppCompatButton.class);
    sendFailedButtonView = view;
    view.setOnClickListener(new SendFailedClickListener(target));
    // A whole ConstraintLayout acts as the click target, so a tap anywhere inside the header that
    // is not consumed by a clickable child reaches this listener.
    view = Utils.findRequiredView(source, R.id.cl_feedback_header_view, "field 'clFeedbackHeaderView' and method 'onViewClicked'");
    target.clFeedbackHeaderView = Utils.castView(view, R.id.cl_feedback_header_view, "field 'clFeedbackHeaderView'", ConstraintLayout.class);
    feedbackHeaderView = view;
    view.setOnClickListener(new FeedbackHeaderClickListener(target));
    view = Utils.findRequiredView(source, R.id.cl_feedback_header_view_failed, "field 'clFeedbackHeaderViewFailed' and method 'onViewClicked'");
    target.clFeedbackHeaderViewFailed = Utils.castView(view, R.id.cl_feedback_header_view_failed, "field 'clFeedbackHeaderViewFailed'", ConstraintLayout.class);
    feedbackHeaderFailedView = view;
    view.setOnClickListener(new FeedbackHeaderFailedClickListener(target));
    target.feedbackBottomView = Utils.findRequiredViewAsType(source, R.id.feedback_bottom_view, "field 'feedbackBottomView'", ConstraintLayout.class);
    target.feedbackBottomViewFailed = Utils.findRequiredViewAsType(source, R.id.feedback_bottom_view_failed, "field 'feedbackBottomViewFailed'", ConstraintLayout.class);
    target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropdown'", AppCompatImageView.class);
    target.ivDropdownFailed = Utils.findRequiredViewAsType(source, R.id.iv_dropdown_failed, "field 'ivDropdownFailed'", AppCompatImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    target.tvHeaderFailed = Utils.findRequiredViewAsType(source, R.id.tv_header_failed, "field 'tvHeaderFailed'", AppCompatTextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tv_sub_header, "field 'tvSubHeader'", AppCompatTextView.class);
    target.tvSubHeaderFailed = Utils.findRequiredViewAsType(source, R.id.tv_sub_header_failed, "field 'tvSubHeaderFailed'", AppCompatTextView.class);
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_empty_des, "field 'tvEmptyDes'", AppCompatTextView.class);
    target.tvEmptyDesFailed = Utils.findRequiredViewAsType(source, R.id.tv_empty_des_failed, "field 'tvEmptyDesFailed'", AppCompatTextView.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvPayModeSelected = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_selected, "field 'tvPayModeSelected'", AppCompatTextView.class);
    target.tvNearestLandmarkHeader = Utils.findRequiredViewAsType(source, R.id.tv_nearest_landmark_header, "field 'tvNearestLandmarkHeader'", AppCompatTextView.class);
    target.tvNearestLandmark = Utils.findRequiredViewAsType(source, R.id.tv_nearest_landmark, "field 'tvNearestLandmark'", AppCompatTextView.class);
    target.llPotentialEarning = Utils.findRequiredViewAsType(source, R.id.ll_potential_earning, "field 'llPotentialEarning'", LinearLayout.class);
    // A FrameLayout is used as a click target through the same pattern: an untyped lookup, a cast
    // to FrameLayout, a kept reference and a listener.
    view = Utils.findRequiredView(source, R.id.frame_kfc_care, "field 'frameKfcCare' and method 'onViewClicked'");
    target.frameKfcCare = Utils.castView(view, R.id.frame_kfc_care, "field 'frameKfcCare'", FrameLayout.class);
    kfcCareFrameView = view;
    view.setOnClickListener(new KfcCareClickListener(target));
    // The shimmer fields are checked against ShimmerFrameLayout from the Facebook shimmer library.
    // A layout that uses a plain FrameLayout under these ids fails the cast.
    target.shimmeritemListMock = Utils.findRequiredViewAsType(source, R.id.shimmer_itemlist_mock, "field 'shimmeritemListMock'", ShimmerFrameLayout.class);
    target.flShimmer = Utils.findRequiredViewAsType(source, R.id.fl_shimmer, "field 'flShimmer'", FrameLayout.class);
    // The id fl_store_mock is bound to the field flMockStore; the words in the id and the field
    // name are in a different order.
    target.flMockStore = Utils.findRequiredViewAsType(source, R.id.fl_store_mock, "field 'flMockStore'", FrameLayout.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.ivEarningInfo = Utils.findRequiredViewAsType(source, R.id.iv_earning_info, "field 'ivEarningInfo'", AppCompatImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
    target.tvMsg_2 = Utils.findRequiredViewAsType(source, R.id.tv_msg_2, "field 'tvMsg_2'", AppCompatTextView.class);
    target.tvMsg_3 = Utils.findRequiredViewAsType(source, R.id.tv_msg_3, "field 'tvMsg_3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_click_collect, "field 'flClickCollect' and method 'onViewClicked'");
    target.flClickCollect = Utils.castView(view, R.id.fl_click_collect, "field 'flClickCollect'", FrameLayout.class);
    clickCollectView = view;
    view.setOnClickListener(new ClickCollectClickListener(target));
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", AppCompatTextView.class);
    target.viewOrderIdSeperator = Utils.findRequiredView(source, R.id.view_order_id_seperator, "field 'viewOrderIdSeperator'");
    target.viewOrderNo = Utils.findRequiredView(source, R.id.view_order_no, "field 'viewOrderNo'");
    // Both order-status layouts are bound untyped. Any View under layout_order_status or
    // layout_order_status_map passes, and the fragment decides how to use them.
    target.clMainOrderTrackingView = Utils.findRequiredView(source, R.id.layout_order_status, "field 'clMainOrderTrackingView'");
    target.ncOrderStatusMapView = Utils.findRequiredView(source, R.id.layout_order_status_map, "field 'ncOrderStatusMapView'");
    // Four images and three progress bars are bound from numbered ids: iv_progress1 to
    // iv_progress4, and progress_bar1 to progress_bar3. The binding itself does not relate them
    // beyond these assignments.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv_progress1, "field 'imageView1'", AppCompatImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'imageView2'", AppCompatImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.iv_progress3, "field 'imageView3'", AppCompatImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.iv_progress4, "field 'imageView4'", AppCompatImageView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    // These lookups check against TextView rather than AppCompatTextView, so any TextView subclass
    // in the layout is accepted.
    target.tvOrderCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_current_status, "field 'tvOrderCurrentStatus'", TextView.class);
    target.tvOrderCurrentStatusSub = Utils.findRequiredViewAsType(source, R.id.tv_order_current_status_sub, "field 'tvOrderCurrentStatusSub'", TextView.class);
    target.layoutDidYouCollectYourOrder = Utils.findRequiredView(source, R.id.layout_did_you_collect_your_order, "field 'layoutDidYouCollectYourOrder'");
    // Buttons get the same treatment as the other clickable views. A separate listener class is
    // attached to the yes button and to the no button.
    view = Utils.findRequiredView(source, R.id.btn_yes_order_delivered, "field 'btnYesOrderDelivered' and method 'onViewClicked'");
    target.btnYesOrderDelivered = Utils.castView(view, R.id.btn_yes_order_delivered, "field 'btnYesOrderDelivered'", AppCompatButton.class);
    yesOrderDeliveredView = view;
    view.setOnClickListener(new OrderDeliveredYesClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_no_order_not_delivered, "field 'btnNoOrderNotDelivered' and method 'onViewClicked'");
    target.btnNoOrderNotDelivered = Utils.castView(view, R.id.btn_no_order_not_delivered, "field 'btnNoOrderNotDelivered'", AppCompatButton.class);
    noOrderNotDeliveredView = view;
    view.setOnClickListener(new OrderNotDeliveredNoClickListener(target));
    target.tvOrderCollectedText = Utils.findRequiredViewAsType(source, R.id.tv_order_collected_text, "field 'tvOrderCollectedText'", TextView.class);
    target.ivCongratsBg = Utils.findRequiredViewAsType(source, R.id.iv_congrats_bg, "field 'ivCongratsBg'", AppCompatImageView.class);
    target.layoutConnectCallStore = Utils.findRequiredView(source, R.id.layout_connect_and_call_store, "field 'layoutConnectCallStore'");
    target.tvOrderEstimatedStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_estimation_status, "field 'tvOrderEstimatedStatus'", TextView.class);
    target.tvOrderEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_order_estimated_time, "field 'tvOrderEstimatedTime'", TextView.class);
    target.layoutOrderTrackingProgress = Utils.findRequiredView(source, R.id.layout_order_tracking_progress, "field 'layoutOrderTrackingProgress'");
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    target.tvRestaurantAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_address_1, "field 'tvRestaurantAddress1'", TextView.class);
    target.tvRestaurantAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_address_2, "field 'tvRestaurantAddress2'", TextView.class);
    target.consOrderId = Utils.findRequiredViewAsType(source, R.id.cons_order_id, "field 'consOrderId'", ConstraintLayout.class);
    target.lblNonDeliveryOrderId = Utils.findRequiredViewAsType(source, R.id.lbl_non_delivery_order_id, "field 'lblNonDeliveryOrderId'", AppCompatTextView.class);
    target.tvNonDeliveryOrderId = Utils.findRequiredViewAsType(source, R.id.tv_non_delivery_order_id, "field 'tvNonDeliveryOrderId'", AppCompatTextView.class);
    target.lblNonDeliveryCarNo = Utils.findRequiredViewAsType(source, R.id.lbl_non_delivery_car_no, "field 'lblNonDeliveryCarNo'", AppCompatTextView.class);
    target.tvNonDeliveryCarNo = Utils.findRequiredViewAsType(source, R.id.tv_non_delivery_car_no, "field 'tvNonDeliveryCarNo'", AppCompatTextView.class);
    // The last three clickable views have no fragment field, and their description names only the
    // handler. The binding's own View field is their only stored reference, so unbind clears their
    // listeners but touches nothing on the fragment for them.
    view = Utils.findRequiredView(source, R.id.iv_call_dine_in_store, "method 'onViewClicked'");
    callDineInStoreView = view;
    view.setOnClickListener(new CallDineInStoreClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new NavigationClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_call_store_order_not_delivered, "method 'onViewClicked'");
    callStoreNotDeliveredView = view;
    view.setOnClickListener(new CallStoreNotDeliveredClickListener(target));
  }

  /**
   * The fragment is read into a local first, so its fields can still be cleared after the shared
   * target field is set to null.
   */
  @Override
  public final void unbind() {
    OrderStatusFragment target = this.target;
    // A second call, or any call after target has become null, throws instead of doing nothing.
    // The owner must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any view is touched. If a later step throws, a retry is still
    // rejected by the check above rather than running the clearing twice.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding
    // detached views. Any field added to the constructor needs a matching line here, or the
    // fragment keeps that view after unbinding.
    target.tvToolbarTitle = null;
    target.ivHome = null;
    target.toolbar = null;
    target.ivOrderImage = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.vOrderStatusContainer = null;
    target.tvDate = null;
    target.tvDateThankYou = null;
    target.tvGetSms = null;
    target.clOrderStatusContainer = null;
    target.tvTrackOrder = null;
    target.tvOrderSummaryLabel = null;
    target.tvDeliveryAddressLabel = null;
    target.tvCompleteAddress = null;
    target.vPaymentTopDivider = null;
    target.tvPaymentInfo = null;
    target.tvPaymentInfoDesc = null;
    target.vPaymentBottomDivider = null;
    target.tvItemLabel = null;
    target.llItemsContainer = null;
    target.vItemsBottomDivider = null;
    target.tvGtLabel = null;
    target.tvGrandTotalPrice = null;
    target.llBillingContainer = null;
    target.clOrderSummaryCont = null;
    target.tvOrderErrorTitle = null;
    target.tvOrderErrorDesc = null;
    target.tvErrorStatusTitle = null;
    target.tvErrorStatusDesc = null;
    target.clOrderErrorContainer = null;
    target.tvWriteToUsLabel = null;
    target.tvQueryDesc = null;
    target.clSupportContainer = null;
    target.tvShareFriends = null;
    target.tvStoreName = null;
    target.clStoreContainer = null;
    target.ivBillingDropDown = null;
    target.tvStoreAddress = null;
    target.tvPaymentMethodName = null;
    target.tvOrderId = null;
    target.tvSupportEmail = null;
    target.clPaymentRefund = null;
    target.ivRefresh = null;
    target.ivLoader = null;
    target.etDescription = null;
    target.etDescriptionFailed = null;
    target.dropdownReason = null;
    target.dropdownReasonFailed = null;
    target.tvSelectReason = null;
    target.tvSelectReasonFailed = null;
    target.clFeedbackView = null;
    target.ivCallStore = null;
    target.ratingBar = null;
    target.clRatingContainer = null;
    target.feedbackViewFalied = null;
    target.btnSend = null;
    target.btnSendFailed = null;
    target.clFeedbackHeaderView = null;
    target.clFeedbackHeaderViewFailed = null;
    target.feedbackBottomView = null;
    target.feedbackBottomViewFailed = null;
    target.ivDropdown = null;
    target.ivDropdownFailed = null;
    target.tvHeader = null;
    target.tvHeaderFailed = null;
    target.tvSubHeader = null;
    target.tvSubHeaderFailed = null;
    target.tvEmptyDes = null;
    target.tvEmptyDesFailed = null;
    target.ivClock = null;
    target.tvTime = null;
    target.tvPayModeSelected = null;
    target.tvNearestLandmarkHeader = null;
    target.tvNearestLandmark = null;
    target.llPotentialEarning = null;
    target.frameKfcCare = null;
    target.shimmeritemListMock = null;
    target.flShimmer = null;
    target.flMockStore = null;
    target.clContainer = null;
    target.ivEarningInfo = null;
    target.tvPoint = null;
    target.tvMsg = null;
    target.tvMsg_2 = null;
    target.tvMsg_3 = null;
    target.flClickCollect = null;
    target.shimmerFrameLayout = null;
    target.tvOrderNo = null;
    target.viewOrderIdSeperator = null;
    target.viewOrderNo = null;
    target.clMainOrderTrackingView = null;
    target.ncOrderStatusMapView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.tvOrderCurrentStatus = null;
    target.tvOrderCurrentStatusSub = null;
    target.layoutDidYouCollectYourOrder = null;
    target.btnYesOrderDelivered = null;
    target.btnNoOrderNotDelivered = null;
    target.tvOrderCollectedText = null;
    target.ivCongratsBg = null;
    target.layoutConnectCallStore = null;
    target.tvOrderEstimatedStatus = null;
    target.tvOrderEstimatedTime = null;
    target.layoutOrderTrackingProgress = null;
    target.tvRestaurantName = null;
    target.tvRestaurantAddress1 = null;
    target.tvRestaurantAddress2 = null;
    target.consOrderId = null;
    target.lblNonDeliveryOrderId = null;
    target.tvNonDeliveryOrderId = null;
    target.lblNonDeliveryCarNo = null;
    target.tvNonDeliveryCarNo = null;

    // Listeners are removed through the binding's own references, because the fragment fields were
    // just nulled and three of the clickable views never had one. Once cleared, the views no
    // longer hold listener objects that refer to the fragment. Each call here assumes the
    // constructor completed, so every reference is non-null.
    homeIconView.setOnClickListener(null);
    homeIconView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    trackOrderView.setOnClickListener(null);
    trackOrderView = null;
    gtLabelView.setOnClickListener(null);
    gtLabelView = null;
    billingDropDownView.setOnClickListener(null);
    billingDropDownView = null;
    supportEmailView.setOnClickListener(null);
    supportEmailView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    selectReasonView.setOnClickListener(null);
    selectReasonView = null;
    selectReasonFailedView.setOnClickListener(null);
    selectReasonFailedView = null;
    callStoreView.setOnClickListener(null);
    callStoreView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    sendFailedButtonView.setOnClickListener(null);
    sendFailedButtonView = null;
    feedbackHeaderView.setOnClickListener(null);
    feedbackHeaderView = null;
    feedbackHeaderFailedView.setOnClickListener(null);
    feedbackHeaderFailedView = null;
    kfcCareFrameView.setOnClickListener(null);
    kfcCareFrameView = null;
    clickCollectView.setOnClickListener(null);
    clickCollectView = null;
    yesOrderDeliveredView.setOnClickListener(null);
    yesOrderDeliveredView = null;
    noOrderNotDeliveredView.setOnClickListener(null);
    noOrderNotDeliveredView = null;
    callDineInStoreView.setOnClickListener(null);
    callDineInStoreView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    // Last pair. After this the binding holds no views, listeners or fragment, and the fragment's
    // non-view state is left as it was.
    callStoreNotDeliveredView.setOnClickListener(null);
    callStoreNotDeliveredView = null;
  }
}
