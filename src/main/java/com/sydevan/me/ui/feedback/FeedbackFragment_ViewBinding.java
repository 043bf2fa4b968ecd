/*
 * Looks up every view the feedback screen uses in an inflated layout, stores each one in a field
 * of the given FeedbackFragment, and sends clicks from four of them to its onViewClicked. The
 * constructor does all binding at once and fails if any listed id is missing or has the wrong
 * type. unbind undoes this. It clears the fragment's fields and removes the click listeners, and
 * it may run only once per binding.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import com.sydevan.me.util.CustomSpinner;
import com.kfc.oman.R;

/**
 * One instance binds one fragment to one view tree, and target holds that fragment until unbind
 * sets it to null.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment target;

  /**
   * The four View fields below keep the clickable views so unbind can remove their listeners after
   * the fragment's own fields are cleared.
   */
  public View ivBackView;

  public View rlReasonView;

  public View tvChangeView;

  public View btnSendView;

  /**
   * source is the root of the inflated layout, and every id is searched for under it. Each lookup
   * throws if the id is absent, so a layout without one of these views fails here and not later
   * when the fragment uses the field.
   */
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.clEmojiContainer = Utils.findRequiredViewAsType(source, R.id.cl_emoji_container, "field 'clEmojiContainer'", LinearLayout.class);
    // The same found view is used for both the field and the click listener. The description
    // string names both so that a lookup failure message points at each use.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on back does
    // not call onViewClicked twice. The fragment tells the buttons apart by the id of the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", AppCompatImageView.class);
    target.tvRatingMsg = Utils.findRequiredViewAsType(source, R.id.tv_rating_msg, "field 'tvRatingMsg'", AppCompatTextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
    target.tvOrderItemCount = Utils.findRequiredViewAsType(source, R.id.tv_order_item_count, "field 'tvOrderItemCount'", AppCompatTextView.class);
    target.tvOrderItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_item_desc, "field 'tvOrderItemDesc'", AppCompatTextView.class);
    // This view is bound as a plain View with no cast, because only its base View behaviour is
    // needed.
    target.vOrderBottomLine = Utils.findRequiredView(source, R.id.v_order_bottom_line, "field 'vOrderBottomLine'");
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvTrackOrder = Utils.findRequiredViewAsType(source, R.id.tv_track_order, "field 'tvTrackOrder'", AppCompatTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.clOrderContainer = Utils.findRequiredViewAsType(source, R.id.cl_order_container, "field 'clOrderContainer'", ConstraintLayout.class);
    target.vSpinner = Utils.findRequiredView(source, R.id.v_spinner, "field 'vSpinner'");
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
    target.ivDropDownState = Utils.findRequiredViewAsType(source, R.id.iv_drop_down_state, "field 'ivDropDownState'", AppCompatImageView.class);
    // CustomSpinner is the app's own widget type. The cast throws if the layout has some other
    // view at this id.
    target.dropdownReason = Utils.findRequiredViewAsType(source, R.id.dropdown_reason, "field 'dropdownReason'", CustomSpinner.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tv_select_reason, "field 'tvSelectReason'", AppCompatTextView.class);
    target.tvReasonHeader = Utils.findRequiredViewAsType(source, R.id.tv_reason_header, "field 'tvReasonHeader'", AppCompatTextView.class);
    target.tvReasonLabel = Utils.findRequiredViewAsType(source, R.id.tv_reason_label, "field 'tvReasonLabel'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.clReasonContainer = Utils.findRequiredViewAsType(source, R.id.cl_reason_container, "field 'clReasonContainer'", LinearLayout.class);
    // The local view variable is reused for each clickable view. Its value is copied into the
    // matching field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.rl_reason, "field 'rlReason' and method 'onViewClicked'");
    target.rlReason = Utils.castView(view, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    rlReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", AppCompatTextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbSelection = Utils.findRequiredViewAsType(source, R.id.rb_selection, "field 'rbSelection'", RadioButton.class);
    target.rlOrderView = Utils.findRequiredViewAsType(source, R.id.rl_order_view, "field 'rlOrderView'", RelativeLayout.class);
    // The send button follows the same pattern as the other clickable views, and all four share
    // the one onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AppCompatButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", AppCompatTextView.class);
    target.consOrderNO = Utils.findRequiredViewAsType(source, R.id.cons_order_no, "field 'consOrderNO'", ConstraintLayout.class);
    target.ivKioskOrder = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_order, "field 'ivKioskOrder'", AppCompatImageView.class);
  }

  /**
   * A second call throws, because target is already null by then. Clearing target first makes any
   * later call fail at the start, before it touches the views.
   */
  @Override
  public final void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null stops it from holding on to a view tree that has
    // been torn down.
    target.tvToolbarTitle = null;
    target.clEmojiContainer = null;
    target.ivBack = null;
    target.toolbar = null;
    target.ivEmoji = null;
    target.tvRatingMsg = null;
    target.tvOrderId = null;
    target.tvOrderDate = null;
    target.tvOrderItemCount = null;
    target.tvOrderItemDesc = null;
    target.vOrderBottomLine = null;
    target.tvOrderPrice = null;
    target.tvTrackOrder = null;
    target.tvOrderStatus = null;
    target.clOrderContainer = null;
    target.vSpinner = null;
    target.etDescription = null;
    target.ivDropDownState = null;
    target.dropdownReason = null;
    target.tvSelectReason = null;
    target.tvReasonHeader = null;
    target.tvReasonLabel = null;
    target.ratingBar = null;
    target.clReasonContainer = null;
    target.rlReason = null;
    target.tvChange = null;
    target.rbSelection = null;
    target.rlOrderView = null;
    target.btnSend = null;
    target.tvOrderNo = null;
    target.consOrderNO = null;
    target.ivKioskOrder = null;

    // Each listener is an anonymous class that captures the fragment. Removing it lets the views
    // stop referencing the fragment, and the stored view field is then dropped as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlReasonView.setOnClickListener(null);
    rlReasonView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
