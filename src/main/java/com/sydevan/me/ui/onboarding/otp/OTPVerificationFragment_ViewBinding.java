/*
 * Connects the OTP verification layout to the fragment: the constructor finds each required view,
 * stores the four code boxes, verify button, timer, resend, detail, email and SMS texts and button
 * spacer in the fragment's fields, and gives five views debounced listeners that all call
 * onViewClicked. unbind undoes this once, nulling those fields and detaching every listener.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class OTPVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public OTPVerificationFragment target;

  /**
   * Clickable views are also kept here so unbind can detach their listeners after nulling the
   * fragment's fields; the back view is kept only here, with no fragment field.
   */
  public View btVerifyView;

  public View tvResendView;

  public View tvOtpEmailView;

  public View tvSmsOtpView;

  public View ivBackView;

  public OTPVerificationFragment_ViewBinding(final OTPVerificationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting its description if the id is missing or the
    // view has the wrong class, so a layout lacking any of these views fails at binding time.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", AppCompatEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", AppCompatEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", AppCompatEditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", AppCompatEditText.class);
    View view;
    // Clickable views are found once as plain Views and then cast, so the field and the listener
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onViewClicked'");
    target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", AppCompatButton.class);
    btVerifyView = view;
    view.setOnClickListener(new OTPVerificationFragment_ViewBinding$VerifyClickListener(target));
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", AppCompatTextView.class);
    tvResendView = view;
    view.setOnClickListener(new OTPVerificationFragment_ViewBinding$ResendClickListener(target));
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email_otp, "field 'tvOtpEmail' and method 'onViewClicked'");
    target.tvOtpEmail = Utils.castView(view, R.id.tv_email_otp, "field 'tvOtpEmail'", AppCompatTextView.class);
    tvOtpEmailView = view;
    view.setOnClickListener(new OTPVerificationFragment_ViewBinding$EmailOtpClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_sms_otp, "field 'tvSmsOtp' and method 'onViewClicked'");
    target.tvSmsOtp = Utils.castView(view, R.id.tv_sms_otp, "field 'tvSmsOtp'", AppCompatTextView.class);
    tvSmsOtpView = view;
    view.setOnClickListener(new OTPVerificationFragment_ViewBinding$SmsOtpClickListener(target));
    target.otpBtnSpace = Utils.findRequiredViewAsType(source, R.id.otp_btn_space, "field 'otpBtnSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new OTPVerificationFragment_ViewBinding$BackClickListener(target));
  }

  @Override
  public final void unbind() {
    OTPVerificationFragment target = this.target;
    // A second call throws here, because the first call clears target before touching anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.btVerify = null;
    target.tvTimer = null;
    target.tvResend = null;
    target.tvDetail = null;
    target.tvOtpEmail = null;
    target.tvSmsOtp = null;
    target.otpBtnSpace = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    btVerifyView.setOnClickListener(null);
    btVerifyView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    tvOtpEmailView.setOnClickListener(null);
    tvOtpEmailView = null;
    tvSmsOtpView.setOnClickListener(null);
    tvSmsOtpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
