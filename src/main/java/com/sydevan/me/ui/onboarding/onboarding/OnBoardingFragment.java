/*
 * Runs the phone login. When the view is created it gets an activity-scoped OtpViewModel and
 * observes its validation errors, OTP send results and social login results. A send button checks
 * the terms box, builds an OTPRequestModel from the typed number and sends it; onOtpSent then
 * passes the otp id and the chosen channel to the activity, and validation errors are set on the
 * number layout. The Google and Facebook buttons start a SocialLoginHelper whose outcome returns
 * through onSuccess or onFailure; Google's result must first be routed in through
 * onActivityResult. Picking the other language saves it and recreates the activity.
 */
package com.sydevan.me.ui.onboarding.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ValidationError;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.sociallogin.model.SocialLoginRequest;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.SocialLoginHelper;
import app.core.data.util.tracking.analytics.SocialLoginListener;
import app.core.data.util.tracking.analytics.ErrorObserver;
import app.core.data.util.tracking.analytics.OtpViewModel;
import app.core.data.util.tracking.analytics.OtpRepository;
import app.core.data.util.tracking.analytics.OtpNewInstanceFactory;
import androidx.lifecycle.ViewModelProvider;

/**
 * Login screen: language choice, country code and mobile number, OTP by SMS or WhatsApp, and
 * continue as guest. A sent OTP hands over to OTPVerificationFragment through the activity.
 */
public class OnBoardingFragment extends BaseFragment implements SocialLoginListener {
    public static final int defaultIndex = 0;

    public AppCompatRadioButton rbArabic;
    public AppCompatRadioButton rbEnglish;
    public TextInputLayout tlPhoneNumber;
    public TextInputEditText etMobileNumber;
    public AppCompatButton btSelect;
    public AppCompatButton btWhatsApp;
    public RadioGroup rgLanguage;
    public TextView tvLoginTittleLang;
    public TextView tvLoginTittleLangArabic;
    public View view3;
    public AppCompatImageView ivFlag;
    public AppCompatImageView ivDropDown;
    public AppCompatTextView tvCountryCode;
    public AppCompatImageView imageBanner;
    public AppCompatTextView tvCheckboxTmc;
    public AppCompatCheckBox checkboxTmc;
    public AppCompatButton btnFacebook;
    public AppCompatButton btnGoogle;

    /**
     * Null if the activity does not implement OnBoardingCallbacks.
     */
    public OnBoardingCallbacks callbacks;
    /**
     * Scoped to the activity, so other fragments of the same activity that ask for OtpViewModel
     * this way get this same instance and its LiveData.
     */
    public OtpViewModel loginViewModel;
    public Unbinder unbinder;
    /** Set when the login was opened for a caller waiting for the result (checkout). */
    public boolean dataReturned;
    public String source;
    /**
     * Empty until a social button is tapped, and reset when a social login fails.
     */
    public String socialLoginType = "";
    /** The social login under way; its Google sign-in answers through onActivityResult (request code 1). */
    public SocialLoginHelper socialLoginHelper;
    /** 1 when the last code was asked for on WhatsApp. */
    public int isFromWhatsapp;

    /** What the login screen asks of its activity (OnBoardingActivity). */
    public interface OnBoardingCallbacks {
        void onOtpRequested(boolean isFromCheckOut, boolean isDataReturned, boolean isOnBoarding, boolean isFromEmailLogin,
                            String otpId, String email, boolean verifyLater, String profileVia, int isFromWhatsApp);

        void onGuestRequested();

        void openPrivacyPolicy();

        void openTerms();

        void onUserLoggedIn(UserModel user, boolean isDataReturned);

        void openCreateProfile(String profileVia);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnBoardingCallbacks) {
            callbacks = (OnBoardingCallbacks) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, dataReturned stays false and source stays null.
            dataReturned = getArguments().getBoolean("data", false);
            source = getArguments().getString("source");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginViewModel = new ViewModelProvider(requireActivity(), new OtpNewInstanceFactory(new OtpRepository(AppComponent.getInstance())))
                .get(OtpViewModel.class);
        tvCountryCode.setText(PrefManager.getDefaultCountryCallingCode());
        // The radio is set before the listener below is attached, so this first check cannot
        // trigger a language change.
        setLanguageRadio(this, PrefManager.getLanguage());
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            String language = checkedId == R.id.rb_arabic ? "Ar" : "En";
            // Only a real change is acted on. Checking Arabic while "Ar" is already saved does
            // nothing, which also keeps the recreated screen from recreating again when its radio
            // is restored.
            if (!language.equalsIgnoreCase(PrefManager.getLanguage())) {
                PrefManager.getInstance().saveAppLanguage(language);
                ((BaseActivity) requireActivity()).applyLanguage(language);
                // The activity is rebuilt so that every screen is inflated again with the new
                // language applied.
                requireActivity().recreate();
            }
        });
        etMobileNumber.setOnEditorActionListener(new EditorActionDispatcher(0, this));
        tvCheckboxTmc.setOnClickListener(v -> callbacks.openTerms());
        // The observers are tied to the view lifecycle, so they end with this view and are
        // registered again with the next one.
        loginViewModel.validationError.observe(getViewLifecycleOwner(), error -> handleValidationError(this, error));
        loginViewModel.otpSendResult.observe(getViewLifecycleOwner(), this::onOtpSent);
        loginViewModel.socialLoginResult.observe(getViewLifecycleOwner(), new ErrorObserver(this, 13));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_select || id == R.id.bt_otp_whatsapp) {
            // The channel is recorded before the terms check, so it reflects the last button
            // tapped even when the request is refused.
            isFromWhatsapp = id == R.id.bt_otp_whatsapp ? 1 : 0;
            // Without consent, no request is sent and no progress is shown.
            if (!checkboxTmc.isChecked()) {
                showErrorMessage(getString(R.string.please_accept_terms));
                return;
            }
            prepareForOtpRequest();
            loginViewModel.sendOtp(buildOtpRequest(isFromWhatsapp, etMobileNumber.getText().toString().trim()), "Login", true);
        } else if (id == R.id.tv_skip_continue) {
            callbacks.onGuestRequested();
        } else if (id == R.id.tv_facebook || id == R.id.tv_google) {
            socialLoginType = id == R.id.tv_google ? "GOOGLE" : "FACEBOOK";
            socialLoginHelper = new SocialLoginHelper();
            socialLoginHelper.signIn(socialLoginType, getString(R.string.default_web_client_id),
                    (BaseActivity) requireActivity(), this);
        } else if (id == R.id.iv_flag || id == R.id.iv_drop_down || id == R.id.tv_country_code) {
            // The flag, the arrow and the country code only move focus to the number field; no
            // country choice is offered here.
            etMobileNumber.requestFocus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 goes to the Google helper, and only while a social login started
        // here is still held.
        if (requestCode == 1 && socialLoginHelper != null && socialLoginHelper.getGoogleHelper() != null) {
            socialLoginHelper.getGoogleHelper().handleResult(data);
        }
    }

    @Override
    public void onSuccess(SocialLoginRequest request) {
        showProgress();
        loginViewModel.socialFlow = dataReturned;
        loginViewModel.loginWithSocial(request);
    }

    @Override
    public void onFailure(int code, String message) {
        // Clearing the type lets the next social attempt start without a leftover provider.
        socialLoginType = "";
        showErrorMessage(message); // as the sign-in callbacks report it: a cancelled sign-in has no message
    }

    /** Clears the old error and the keyboard before a code is asked for. */
    public void prepareForOtpRequest() {
        tlPhoneNumber.setError(null);
        hideKeyboard();
        showProgress();
    }

    /** The number with its leading zero dropped, with the calling code and country of the app. */
    public OTPRequestModel buildOtpRequest(int whatsapp, String number) {
        // Also stores the channel on the fragment, because onOtpSent reports it to the activity
        // later.
        isFromWhatsapp = whatsapp;
        // Only one leading zero is dropped: "091234567" becomes "91234567", "0091" becomes "091",
        // and an empty number stays empty.
        String phone = number.startsWith("0") ? number.substring(1) : number;
        // The fifth argument follows the channel, so 1 gives "WHATSAPP" and any other value gives
        // "SMS"; the fourth is always "SMS".
        return new OTPRequestModel(phone, tvCountryCode.getText().toString(), PrefManager.getCountryIsoCode(),
                "SMS", whatsapp == 1 ? "WHATSAPP" : "SMS", null, whatsapp);
    }

    public void onOtpSent(Event<Result<OtpResponseData>> event) {
        // Progress is hidden before the handled check, so even a null or already handled event
        // leaves no spinner.
        hideProgress();
        // LiveData gives its last value to each new observer; the handled flag keeps a recreated
        // view from opening the OTP screen again for an old result.
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        Result<OtpResponseData> result = event.getData();
        if (result.isSuccessful()) {
            String otpId = result.getData() != null ? result.getData().getOtpid() : null;
            loginViewModel.validationError.setValue(null); // the OTP screen shares it: no stale number error there
            // dataReturned fills both the checkout flag and the data-returned flag. The call marks
            // this as onboarding rather than e-mail login, with no e-mail and "OTP" as the profile
            // route.
            callbacks.onOtpRequested(dataReturned, dataReturned, true, false, otpId, null,
                    ((OnBoardingActivity) requireActivity()).verifyLater, "OTP", isFromWhatsapp);
        } else if (result.getFailureResponse() != null) {
            showFailure(result.getFailureResponse());
        }
    }

    public void showFailure(FailureResponse failureResponse) {
        hideProgress();
        showErrorMessage(failureResponse.getMessage());
    }

    public void hideLoading() {
        hideProgress();
    }

    public void hideLoader() {
        hideProgress();
    }

    /** Fills the number field from a phone number saved with Smart Lock ("+968 - 91234567"). */
    public void onCredentialRetrieved(Credential credential) {
        if (credential == null || credential.getId() == null) {
            return;
        }
        String id = credential.getId();
        // For "+968 - 91234567" the separator starts at 4, so the text from index 7 on,
        // "91234567", is filled in; an id without " - " is used whole.
        int dash = id.indexOf(" - ");
        etMobileNumber.setText(dash >= 0 ? id.substring(dash + 3) : id);
    }

    public static void handleValidationError(OnBoardingFragment fragment, ValidationError error) {
        fragment.hideProgress();
        // EMPTY_DATA gets the empty-number text and any other error gets the invalid-number text.
        // A null value only hides progress, and a null value is posted after each successful send.
        if (error == ValidationError.EMPTY_DATA) {
            fragment.tlPhoneNumber.setError(PrefManager.getInstance().getEmptyPhoneText());
        } else if (error != null) {
            fragment.tlPhoneNumber.setError(PrefManager.getInstance().getInvalidPhoneText());
        }
    }

    public static void setLanguageRadio(OnBoardingFragment fragment, String language) {
        // Returns quietly when there is no fragment or its radio buttons are not bound.
        if (fragment == null || fragment.rbArabic == null) {
            return;
        }
        // Case is ignored, and any other value, null included, selects English.
        boolean arabic = "Ar".equalsIgnoreCase(language);
        fragment.rbArabic.setChecked(arabic);
        fragment.rbEnglish.setChecked(!arabic);
    }

    public static void handleConfigFetchResult(OnBoardingFragment fragment) {
        // Re-reads the default calling code from PrefManager into the field.
        fragment.hideProgress();
        fragment.tvCountryCode.setText(PrefManager.getDefaultCountryCallingCode());
    }
}
