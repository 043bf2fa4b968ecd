/*
 * Binds the onboarding fragment's layout views into its fields and attaches one debounced click
 * listener to each clickable view, then undoes all of this on unbind. The constructor looks up
 * each view by id in the source hierarchy, and required lookups throw if an id is missing or the
 * view has the wrong type. Clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners after it clears the fragment's fields. unbind works only once,
 * and a second call throws IllegalStateException.
 */
package com.sydevan.me.ui.onboarding.onboarding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public OnBoardingFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners, and each stays
   * non-null from construction until unbind.
   */
  public View mobileNumberView;

  public View selectView;

  public View whatsAppView;

  public View flagView;

  public View dropDownView;

  public View countryCodeView;

  public View facebookView;

  public View googleView;

  public View skipContinueView;

  /**
   * Lookups run in order and stop at the first missing or mistyped view, so fields assigned before
   * that view stay set on target.
   */
  public OnBoardingFragment_ViewBinding(OnBoardingFragment target, View source) {
    this.target = target;

    View view;
    target.rbArabic = Utils.findRequiredViewAsType(source, R.id.rb_arabic, "field 'rbArabic'", AppCompatRadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", AppCompatRadioButton.class);
    target.tlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tl_phone_number, "field 'tlPhoneNumber'", TextInputLayout.class);
    // For clickable views the lookup and the cast are separate steps, so one view reference can be
    // both stored and given a listener, and the description names the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.et_mobile_number, "field 'etMobileNumber' and method 'onViewClicked'");
    target.etMobileNumber = Utils.castView(view, R.id.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
    mobileNumberView = view;
    // Every listener calls the same target.onViewClicked, so that method receives the clicked view
    // and has to tell the views apart itself.
    view.setOnClickListener(new MobileNumberClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_select, "field 'btSelect' and method 'onViewClicked'");
    target.btSelect = Utils.castView(view, R.id.bt_select, "field 'btSelect'", AppCompatButton.class);
    selectView = view;
    view.setOnClickListener(new SelectClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_otp_whatsapp, "field 'btWhatsApp' and method 'onViewClicked'");
    target.btWhatsApp = Utils.castView(view, R.id.bt_otp_whatsapp, "field 'btWhatsApp'", AppCompatButton.class);
    whatsAppView = view;
    view.setOnClickListener(new WhatsAppClickListener(target));
    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rgLanguage'", RadioGroup.class);
    target.tvLoginTittleLang = Utils.findRequiredViewAsType(source, R.id.tv_chanage_language_english, "field 'tvLoginTittleLang'", TextView.class);
    target.tvLoginTittleLangArabic = Utils.findRequiredViewAsType(source, R.id.tv_chanage_language_arabic, "field 'tvLoginTittleLangArabic'", TextView.class);
    // view3 is bound as a plain View, so no cast is needed.
    target.view3 = Utils.findRequiredView(source, R.id.v_3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.iv_flag, "field 'ivFlag' and method 'onViewClicked'");
    target.ivFlag = Utils.castView(view, R.id.iv_flag, "field 'ivFlag'", AppCompatImageView.class);
    flagView = view;
    view.setOnClickListener(new FlagClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown' and method 'onViewClicked'");
    target.ivDropDown = Utils.castView(view, R.id.iv_drop_down, "field 'ivDropDown'", AppCompatImageView.class);
    dropDownView = view;
    view.setOnClickListener(new DropDownClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
    countryCodeView = view;
    view.setOnClickListener(new CountryCodeClickListener(target));
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageBanner'", AppCompatImageView.class);
    target.tvCheckboxTmc = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_tmc, "field 'tvCheckboxTmc'", AppCompatTextView.class);
    target.checkboxTmc = Utils.findRequiredViewAsType(source, R.id.checkbox_tmc, "field 'checkboxTmc'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_facebook, "field 'btnFacebook' and method 'onViewClicked'");
    target.btnFacebook = Utils.castView(view, R.id.tv_facebook, "field 'btnFacebook'", AppCompatButton.class);
    facebookView = view;
    view.setOnClickListener(new FacebookClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_google, "field 'btnGoogle' and method 'onViewClicked'");
    target.btnGoogle = Utils.castView(view, R.id.tv_google, "field 'btnGoogle'", AppCompatButton.class);
    googleView = view;
    view.setOnClickListener(new GoogleClickListener(target));
    // The skip view has no field on the fragment; it is looked up only to attach its listener and
    // is held only in skipContinueView.
    view = Utils.findRequiredView(source, R.id.tv_skip_continue, "method 'onViewClicked'");
    skipContinueView = view;
    view.setOnClickListener(new SkipClickListener(target));
  }

  @Override
  public final void unbind() {
    OnBoardingFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the bound views.
    target.rbArabic = null;
    target.rbEnglish = null;
    target.tlPhoneNumber = null;
    target.etMobileNumber = null;
    target.btSelect = null;
    target.btWhatsApp = null;
    target.rgLanguage = null;
    target.tvLoginTittleLang = null;
    target.tvLoginTittleLangArabic = null;
    target.view3 = null;
    target.ivFlag = null;
    target.ivDropDown = null;
    target.tvCountryCode = null;
    target.imageBanner = null;
    target.tvCheckboxTmc = null;
    target.checkboxTmc = null;
    target.btnFacebook = null;
    target.btnGoogle = null;

    // Removing each listener drops that listener's reference to the fragment, so the views stop
    // routing clicks to it.
    mobileNumberView.setOnClickListener(null);
    mobileNumberView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
    flagView.setOnClickListener(null);
    flagView = null;
    dropDownView.setOnClickListener(null);
    dropDownView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    // The skip view is detached here as well, even though the fragment never had a field for it.
    skipContinueView.setOnClickListener(null);
    skipContinueView = null;
  }
}
