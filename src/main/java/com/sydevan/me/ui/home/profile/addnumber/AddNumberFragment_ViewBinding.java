/*
 * Binds AddNumberFragment's fields to views in an inflated layout and sends the clicks of four
 * views to its onViewClicked through one debouncing listener. Every lookup is required, so the
 * constructor needs a view tree that holds each listed id. unbind reverses all of it once. The
 * four view fields exist only so that unbind can detach the listeners the constructor attached.
 */
package com.sydevan.me.ui.home.profile.addnumber;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;

/**
 * Wires the annotated fields and click handlers of AddNumberFragment to views in the inflated layout
 * (ButterKnife.bind finds this class by name; no annotation processor runs in this build).
 */
public class AddNumberFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also treats a null target as a sign that the bindings were already
     * cleared.
     */
    public AddNumberFragment target;
    /**
     * These four are kept only to remove their click listeners in unbind; iv_back and ll_country
     * are not bound to any fragment field.
     */
    public View viewOtpWhatsapp;
    public View viewSelect;
    public View viewBack;
    public View viewCountry;

    public AddNumberFragment_ViewBinding(final AddNumberFragment target, View source) {
        this.target = target;
        // One listener serves all four clickable views. The ButterKnife base class drops a repeat
        // click that arrives before it re-enables itself, so a double tap does not run
        // onViewClicked twice.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };

        View view;
        // Each required lookup throws with the quoted description if the id is missing or the view
        // has another type, so a layout change shows up here at bind time.
        target.checkboxTmc = Utils.findRequiredViewAsType(source, R.id.checkbox_tmc, "field 'checkboxTmc'", AppCompatCheckBox.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
        target.tlMobileNumber = Utils.findRequiredViewAsType(source, R.id.tl_mobile_number, "field 'tlMobileNumber'", TextInputLayout.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", AppCompatImageView.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
        // A view that is both a field and a click target is found once, cast into the field and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.bt_select, "field 'btSelect' and method 'onViewClicked'");
        target.btSelect = Utils.castView(view, R.id.bt_select, "field 'btSelect'", AppCompatButton.class);
        viewSelect = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.bt_otp_whatsapp, "field 'btOtpWhatsapp' and method 'onViewClicked'");
        target.btOtpWhatsapp = Utils.castView(view, R.id.bt_otp_whatsapp, "field 'btOtpWhatsapp'", AppCompatButton.class);
        viewOtpWhatsapp = view;
        view.setOnClickListener(click);
        target.tvCheckboxTmc = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_tmc, "field 'tvCheckboxTmc'", AppCompatTextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(click);
        viewCountry = Utils.findRequiredView(source, R.id.ll_country, "method 'onViewClicked'");
        viewCountry.setOnClickListener(click);
    }

    @Override
    public final void unbind() {
        AddNumberFragment target = this.target;
        // A second unbind fails at once instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.checkboxTmc = null;
        target.tvDescription = null;
        target.tvCountryCode = null;
        target.tlMobileNumber = null;
        target.ivFlag = null;
        target.etMobileNumber = null;
        target.btSelect = null;
        target.btOtpWhatsapp = null;
        target.tvCheckboxTmc = null;
        target.tvToolbarTitle = null;
        // Removing the listeners means the views no longer hold the listener that calls back into
        // the fragment.
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewOtpWhatsapp.setOnClickListener(null);
        viewOtpWhatsapp = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCountry.setOnClickListener(null);
        viewCountry = null;
    }
}
