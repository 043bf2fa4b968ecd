/*
 * Implements ButterKnife's Unbinder for PaymentOptionAdapter.ViewHolder. The constructor looks up
 * each view in the item layout by id and assigns it to the matching holder field, and unbind nulls
 * them all. Construction comes first, and unbind can run only once, because a second call finds
 * target already null and throws. Some field names differ from their ids or types; for example,
 * clDiscount is looked up by ll_discount as a LinearLayout, so go by the id and class arguments
 * rather than the names.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class PaymentOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  public PaymentOptionAdapter.ViewHolder target;

  public PaymentOptionAdapter$ViewHolder_ViewBinding(PaymentOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class, and the quoted field text goes into the error message. A
    // layout lacking any of these ids therefore fails here, at construction.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", AppCompatTextView.class);
    target.clDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'clDiscount'", LinearLayout.class);
    target.tvTcDetail = Utils.findRequiredViewAsType(source, R.id.tv_tc_detail, "field 'tvTcDetail'", AppCompatTextView.class);
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.tvPaymentDown = Utils.findRequiredViewAsType(source, R.id.tv_payment_down, "field 'tvPaymentDown'", AppCompatTextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", AppCompatTextView.class);
    target.rbPayment = Utils.findRequiredViewAsType(source, R.id.rb_payment, "field 'rbPayment'", RadioButton.class);
    target.lottieCheckbox = Utils.findRequiredViewAsType(source, R.id.lottie_checkbox, "field 'lottieCheckbox'", LottieAnimationView.class);
    target.llPaymentContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_container, "field 'llPaymentContainer'", LinearLayout.class);
    // vCcod is the only field looked up with findRequiredView, so it stays a plain View and is
    // only checked for being present.
    target.vCcod = Utils.findRequiredView(source, R.id.v_ccod, "field 'vCcod'");
    target.cbCash = Utils.findRequiredViewAsType(source, R.id.cb_cash, "field 'cbCash'", AppCompatCheckBox.class);
    target.cbCredit = Utils.findRequiredViewAsType(source, R.id.cb_credit, "field 'cbCredit'", AppCompatCheckBox.class);
    target.tvCcodWarning = Utils.findRequiredViewAsType(source, R.id.tv_ccod_warning, "field 'tvCcodWarning'", AppCompatTextView.class);
    target.clPaymentContainer = Utils.findRequiredViewAsType(source, R.id.cl_payment_container, "field 'clPaymentContainer'", ConstraintLayout.class);
    target.clPaymentModeContainer = Utils.findRequiredViewAsType(source, R.id.cl_payment_mode_container, "field 'clPaymentModeContainer'", ConstraintLayout.class);
    target.tvPaymentSelected = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_selected, "field 'tvPaymentSelected'", AppCompatTextView.class);
    target.tvCashError = Utils.findRequiredViewAsType(source, R.id.tv_cash_error, "field 'tvCashError'", AppCompatTextView.class);
    target.tvCreditError = Utils.findRequiredViewAsType(source, R.id.tv_credit_error, "field 'tvCreditError'", AppCompatTextView.class);
    target.tvCbCredit = Utils.findRequiredViewAsType(source, R.id.tv_cb_credit, "field 'tvCbCredit'", AppCompatTextView.class);
    target.tvCbCash = Utils.findRequiredViewAsType(source, R.id.tv_cb_cash, "field 'tvCbCash'", AppCompatTextView.class);
    target.consCash = Utils.findRequiredViewAsType(source, R.id.cons_cash, "field 'consCash'", ConstraintLayout.class);
    target.consCredit = Utils.findRequiredViewAsType(source, R.id.cons_credit, "field 'consCredit'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PaymentOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes the guard above throw on any second call.
    this.target = null;

    // Nulling every field drops the holder's references to the item views, so it cannot reach them
    // again without a new binding.
    target.ivImage = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.tvTc = null;
    target.clDiscount = null;
    target.tvTcDetail = null;
    target.llTc = null;
    target.tvPaymentDown = null;
    target.tvVerify = null;
    target.rbPayment = null;
    target.lottieCheckbox = null;
    target.llPaymentContainer = null;
    target.vCcod = null;
    target.cbCash = null;
    target.cbCredit = null;
    target.tvCcodWarning = null;
    target.clPaymentContainer = null;
    target.clPaymentModeContainer = null;
    target.tvPaymentSelected = null;
    target.tvCashError = null;
    target.tvCreditError = null;
    target.tvCbCredit = null;
    target.tvCbCash = null;
    target.consCash = null;
    target.consCredit = null;
  }
}
