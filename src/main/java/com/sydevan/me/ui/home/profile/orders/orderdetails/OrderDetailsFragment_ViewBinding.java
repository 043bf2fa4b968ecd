/*
 * Binds the order details screen's layout views onto fields of the fragment using Butter Knife.
 * The constructor looks up each view in the given root, casts it to the field's type and assigns
 * it, and wires the back icon's click to the fragment's onViewClicked. unbind reverses this by
 * clearing every field and the back icon listener, so the fragment stops holding views once its
 * layout is gone. The constructor must run before unbind, and unbind may run only once per
 * instance.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OrderDetailsFragment target;

  /**
   * Kept apart from target.ivBack so unbind can still reach the back view to remove its listener
   * after that field has been nulled.
   */
  public View ivBackView;

  /**
   * source is the root view of the inflated layout. Every lookup is required, so a layout that
   * lacks any of these ids, or holds a view of a different type, fails here instead of leaving a
   * null field.
   */
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in the same main-thread pass, so
    // a rapid double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views need only a lookup and a typed cast, with no listener. The class passed must
    // match the view's real type in the layout, e.g. ImageView for ivFoodProcessing but
    // AppCompatImageView for ivKioskOrder.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
    target.llOrderIdContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_id_container, "field 'llOrderIdContainer'", ConstraintLayout.class);
    target.clOrderPriceContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_price_container, "field 'clOrderPriceContainer'", ConstraintLayout.class);
    target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", AppCompatImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", AppCompatTextView.class);
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", AppCompatTextView.class);
    target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", AppCompatTextView.class);
    target.clAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_address_container, "field 'clAddressContainer'", ConstraintLayout.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.llOrderPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_price_cont, "field 'llOrderPriceContainer'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // No listener is set here; OrderEarningObserver attaches its click handler when earning data
    // arrives.
    target.ivEarningInfo = Utils.findRequiredViewAsType(source, R.id.iv_earning_info, "field 'ivEarningInfo'", AppCompatImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
    target.tvMsg_2 = Utils.findRequiredViewAsType(source, R.id.tv_msg_2, "field 'tvMsg_2'", AppCompatTextView.class);
    target.tvMsg_3 = Utils.findRequiredViewAsType(source, R.id.tv_msg_3, "field 'tvMsg_3'", AppCompatTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.clPotentialEarning = Utils.findRequiredViewAsType(source, R.id.cl_potential_earning, "field 'clPotentialEarning'", ConstraintLayout.class);
    target.tvOrderPreparationTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_preparation_title, "field 'tvOrderPreparationTitle'", AppCompatTextView.class);
    target.ivFoodProcessing = Utils.findRequiredViewAsType(source, R.id.iv_food_processing, "field 'ivFoodProcessing'", ImageView.class);
    target.clOrderedDeliveredContainer = Utils.findRequiredViewAsType(source, R.id.cl_ordered_delivered_container, "field 'clOrderedDeliveredContainer'", ConstraintLayout.class);
    target.clOrderStatusContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_status_container, "field 'clOrderStatusContainer'", ConstraintLayout.class);
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tvDeliveryTitle'", AppCompatTextView.class);
    target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_desc, "field 'tvDeliveryDesc'", AppCompatTextView.class);
    target.ivRiderStatus = Utils.findRequiredViewAsType(source, R.id.iv_rider_status, "field 'ivRiderStatus'", ImageView.class);
    target.clExpendOrderStatus = Utils.findRequiredViewAsType(source, R.id.cl_expend_order_status, "field 'clExpendOrderStatus'", ConstraintLayout.class);
    target.clFoodPreparationCont = Utils.findRequiredViewAsType(source, R.id.cl_food_preparation_cont, "field 'clFoodPreparationCont'", ConstraintLayout.class);
    target.ivKioskOrder = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_order, "field 'ivKioskOrder'", AppCompatImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes any later unbind throw
    // instead of nulling the fields again.
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field releases the fragment's view references. Every field the
    // constructor sets must be listed here, or that view stays referenced.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvOrderDate = null;
    target.llOrderIdContainer = null;
    target.clOrderPriceContainer = null;
    target.ivTagImage = null;
    target.ivMore = null;
    target.tvTagName = null;
    target.tvTotalItems = null;
    target.tvCompleteAddress = null;
    target.clAddressContainer = null;
    target.rvOrderDetail = null;
    target.llOrderPriceContainer = null;
    target.tvOrderId = null;
    target.clContainer = null;
    target.ivEarningInfo = null;
    target.tvMsg = null;
    target.tvMsg_2 = null;
    target.tvMsg_3 = null;
    target.tvPoint = null;
    target.clPotentialEarning = null;
    target.tvOrderPreparationTitle = null;
    target.ivFoodProcessing = null;
    target.clOrderedDeliveredContainer = null;
    target.clOrderStatusContainer = null;
    target.tvDeliveryTitle = null;
    target.tvDeliveryDesc = null;
    target.ivRiderStatus = null;
    target.clExpendOrderStatus = null;
    target.clFoodPreparationCont = null;
    target.ivKioskOrder = null;
    target.tvOrderNo = null;

    // Detaching the back listener also drops the view's hold on the anonymous listener, which
    // captures the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
