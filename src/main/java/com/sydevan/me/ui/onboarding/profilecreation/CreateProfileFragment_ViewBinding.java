/*
 * Binds the views of the profile-creation layout to fields of CreateProfileFragment and sends
 * clicks on nine of them to the fragment's single onViewClicked method, using ButterKnife's helper
 * utilities. The constructor looks up each view in the given root and casts it to the field's
 * declared type. For clickable views it also keeps the view in a field of the binding, so its
 * listener can be removed later. unbind is meant to be called once, after the views are no longer
 * needed. It clears every fragment field it set and detaches the click listeners from the kept
 * views.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;

public class CreateProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public CreateProfileFragment target;

    /**
     * Clickable views are held here only so unbind can detach their listeners; the fragment's own
     * field for the same view is cleared separately.
     */
    public View viewBtSave;

    public View viewTvCountryCode;

    public View viewIvBack;

    public View viewTvTC;

    public View viewIvFlag;

    public View viewBtnLogin;

    public View viewIvDropDown;

    public View viewBtOtpSms;

    public View viewBtOtpWhatsapp;

    /**
     * The Utils helpers throw if a required id is missing from source or the view has a different
     * class, so the layout and the fragment's field types must agree. The quoted description
     * strings appear only in those error messages.
     */
    public CreateProfileFragment_ViewBinding(CreateProfileFragment target, View source) {
        this.target = target;

        View view;
        // A clickable view is first found untyped so that one reference can be both cast into the
        // fragment field and stored on the binding for unbind.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", AppCompatButton.class);
        viewBtSave = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once. All nine listeners call the
        // same method, which must tell the views apart by the v passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one step and are not stored on the
        // binding.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
        target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
        viewTvCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
        target.tlName = Utils.findRequiredViewAsType(source, R.id.tl_name, "field 'tlName'", TextInputLayout.class);
        target.tlMobileNumber = Utils.findRequiredViewAsType(source, R.id.tl_mobile_number, "field 'tlMobileNumber'", TextInputLayout.class);
        target.tlEmail = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'tlEmail'", TextInputLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.tvLogMeIn = Utils.findRequiredViewAsType(source, R.id.tv_log_me_in, "field 'tvLogMeIn'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_t_c, "field 'tvTC' and method 'onViewClicked'");
        target.tvTC = Utils.castView(view, R.id.tv_t_c, "field 'tvTC'", AppCompatTextView.class);
        viewTvTC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_flag, "field 'ivFlag' and method 'onViewClicked'");
        target.ivFlag = Utils.castView(view, R.id.iv_flag, "field 'ivFlag'", AppCompatImageView.class);
        viewIvFlag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'clLogin'", ConstraintLayout.class);
        target.clLoginButton = Utils.findRequiredViewAsType(source, R.id.cl_login_button, "field 'clLoginButton'", ConstraintLayout.class);
        target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown' and method 'onViewClicked'");
        target.ivDropDown = Utils.castView(view, R.id.iv_drop_down, "field 'ivDropDown'", AppCompatImageView.class);
        viewIvDropDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookup uses the layout id, not the field name; here ll_country fills llCountryCode, and
        // btn_ll below fills sendOTPLL.
        target.llCountryCode = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountryCode'", LinearLayout.class);
        target.tvCheckboxTmc = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_tmc, "field 'tvCheckboxTmc'", AppCompatTextView.class);
        target.checkboxTmc = Utils.findRequiredViewAsType(source, R.id.checkbox_tmc, "field 'checkboxTmc'", AppCompatCheckBox.class);
        target.sendOTPLL = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'sendOTPLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_otp_sms, "field 'btnSendOTPSMS' and method 'onViewClicked'");
        target.btnSendOTPSMS = Utils.castView(view, R.id.bt_otp_sms, "field 'btnSendOTPSMS'", AppCompatButton.class);
        viewBtOtpSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_otp_whatsapp, "field 'btnSendOTPWhatsApp' and method 'onViewClicked'");
        target.btnSendOTPWhatsApp = Utils.castView(view, R.id.bt_otp_whatsapp, "field 'btnSendOTPWhatsApp'", AppCompatButton.class);
        viewBtOtpWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        CreateProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step, so a repeat call fails the null check above
        // instead of running again on released views.
        this.target = null;

        // Drops the fragment's references to its views so the view tree can be collected; the
        // fragment must not use these fields after unbind.
        target.btSave = null;
        target.etName = null;
        target.etMobileNumber = null;
        target.tvCountryCode = null;
        target.etEmail = null;
        target.tlName = null;
        target.tlMobileNumber = null;
        target.tlEmail = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivBack = null;
        target.toolbar = null;
        target.tvLogMeIn = null;
        target.tvTC = null;
        target.cb = null;
        target.ivFlag = null;
        target.btnLogin = null;
        target.clLogin = null;
        target.clLoginButton = null;
        target.tvOr = null;
        target.ivDropDown = null;
        target.llCountryCode = null;
        target.tvCheckboxTmc = null;
        target.checkboxTmc = null;
        target.sendOTPLL = null;
        target.btnSendOTPSMS = null;
        target.btnSendOTPWhatsApp = null;

        // Removing each listener breaks the link from the view back to the fragment, which the
        // anonymous listener holds; the stored view is then released.
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;
        viewTvCountryCode.setOnClickListener(null);
        viewTvCountryCode = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTC.setOnClickListener(null);
        viewTvTC = null;
        viewIvFlag.setOnClickListener(null);
        viewIvFlag = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewIvDropDown.setOnClickListener(null);
        viewIvDropDown = null;
        viewBtOtpSms.setOnClickListener(null);
        viewBtOtpSms = null;
        viewBtOtpWhatsapp.setOnClickListener(null);
        viewBtOtpWhatsapp = null;
    }
}
