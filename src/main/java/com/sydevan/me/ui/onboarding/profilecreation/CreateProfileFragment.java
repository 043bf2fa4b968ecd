/*
 * Collects a name, e-mail and mobile number, prefilled from the stored user, and enables save only
 * while the view model reports the form valid and the terms box is checked. Save or either
 * send-code button records the OTP channel, validates every field and asks CreateProfileViewModel
 * to create the profile. Its success event logs the user in when the returned number is verified;
 * otherwise OtpViewModel sends a code. When the code is sent, the number is copied into the
 * activity-scoped OtpViewModel and the host takes over through CreateProfileListener. The loader
 * stays up from submit until the login or the send result.
 */
package com.sydevan.me.ui.onboarding.profilecreation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.ProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CreateProfileViewModel;
import app.core.data.util.tracking.analytics.OtpViewModel;
import app.core.data.util.tracking.analytics.OtpRepository;
import app.core.data.util.tracking.analytics.OtpNewInstanceFactory;

/**
 * Profile creation after the first login: name, mobile number and e-mail, with the terms to
 * accept. The profile is sent to the backend; a number that is not verified yet is then verified
 * by an OTP sent by SMS or WhatsApp.
 */
public class CreateProfileFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public AppCompatButton btSave;
    public TextInputEditText etName;
    public TextInputEditText etMobileNumber;
    public AppCompatTextView tvCountryCode;
    public TextInputEditText etEmail;
    public TextInputLayout tlName;
    public TextInputLayout tlMobileNumber;
    public TextInputLayout tlEmail;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDetail;
    public AppCompatImageView ivBack;
    public LinearLayout toolbar;
    public AppCompatTextView tvLogMeIn;
    public AppCompatTextView tvTC;
    public AppCompatCheckBox cb;
    public AppCompatImageView ivFlag;
    public AppCompatButton btnLogin;
    public ConstraintLayout clLogin;
    public ConstraintLayout clLoginButton;
    public AppCompatTextView tvOr;
    public AppCompatImageView ivDropDown;
    public LinearLayout llCountryCode;
    public AppCompatTextView tvCheckboxTmc;
    public AppCompatCheckBox checkboxTmc;
    public LinearLayout sendOTPLL;
    public AppCompatButton btnSendOTPSMS;
    public AppCompatButton btnSendOTPWhatsApp;

    /**
     * Set in onAttach only when the host context implements CreateProfileListener. Back, terms,
     * login, the login handover and the sent-code handover all call it.
     */
    public CreateProfileListener listener;
    public CreateProfileViewModel profileViewModel;
    public OtpViewModel onboardingViewModel;
    public Unbinder unbinder;
    /**
     * Prefilled from PrefManager in onViewCreated, then replaced by the user that the create call
     * returns.
     */
    public UserModel currentUser;
    /**
     * Read from the PROFILE_VIA argument and passed on unchanged in the profile request, the OTP
     * request and the handover to the host.
     */
    public String profileVia;
    /**
     * Compared with "CheckOutFragment", ignoring case, to tell the host whether the flow began at
     * checkout.
     */
    public String screenName;
    /**
     * Read from VERIFY_LATER, false when absent, and only forwarded to the host with the OTP
     * handover.
     */
    public boolean verifyLater;
    public boolean isForEdit;
    /** 1 when the code is to be sent on WhatsApp. */
    public int otpChannel;
    public List cartItems;

    /** What profile creation asks of its activity (OnBoardingActivity). */
    public interface CreateProfileListener {
        void onOtpRequested(boolean isFromCheckOut, boolean isDataReturned, boolean isOnBoarding, boolean isFromEmailLogin,
                            String otpId, String email, boolean verifyLater, String profileVia, int isFromWhatsApp);

        void onUserLoggedIn(UserModel user, boolean isDataReturned);

        void openTerms();

        void openPrivacyPolicy();

        void onLoginClicked(boolean isFromCheckOut);

        void onBackClicked();
    }

    public static CreateProfileFragment newInstance(String profileVia, String screen, boolean verifyLater) {
        Bundle bundle = new Bundle();
        bundle.putString("PROFILE_VIA", profileVia);
        bundle.putString("screen", screen);
        bundle.putBoolean("VERIFY_LATER", verifyLater);
        CreateProfileFragment fragment = new CreateProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CreateProfileListener) {
            listener = (CreateProfileListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileVia = getArguments().getString("PROFILE_VIA");
            screenName = getArguments().getString("screen");
            verifyLater = getArguments().getBoolean("VERIFY_LATER", false);
            isForEdit = getArguments().getBoolean("isForEdit", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment. onOtpSent fetches a separate OtpViewModel
        // scoped to the activity.
        profileViewModel = new ViewModelProvider(this, new CreateProfileViewModel.Factory()).get(CreateProfileViewModel.class);
        onboardingViewModel = new ViewModelProvider(this, new OtpNewInstanceFactory(new OtpRepository(AppComponent.getInstance())))
                .get(OtpViewModel.class);
        // The shown calling code starts as the stored default; onCountryChanged later overwrites
        // it with the picked country's code.
        tvCountryCode.setText(PrefManager.getDefaultCountryCallingCode());
        currentUser = PrefManager.getInstance().getUser();
        if (currentUser != null) {
            etName.setText(currentUser.getName());
            etEmail.setText(currentUser.getEmail());
            etMobileNumber.setText(currentUser.getPhnNo());
            // A number the server has already verified (phnVerified 1) cannot be edited, so the
            // profile keeps it.
            if (currentUser.getPhnVerified() == 1) {
                etMobileNumber.setEnabled(false);
            }
        }
        // Save starts disabled and turns on only once formValid emits true while the terms box is
        // checked.
        updateSaveButtonState(this, false);
        // The watchers are added after the prefill, so the setText calls above do not reach them.
        etName.addTextChangedListener(new NameTextWatcher(this));
        etEmail.addTextChangedListener(new EmailTextWatcher(this));
        etMobileNumber.addTextChangedListener(new MobileNumberTextWatcher(this));
        // Only the name field handles keyboard editor actions here.
        etName.setOnEditorActionListener(new EditorActionListener(this));
        checkboxTmc.setOnCheckedChangeListener(new SaveButtonToggleListener(this));
        // A null emission counts as invalid in updateSaveButtonState.
        profileViewModel.formValid.observe(getViewLifecycleOwner(), valid -> updateSaveButtonState(this, valid));
        profileViewModel.createResult.observe(getViewLifecycleOwner(), result -> { }); // plugs the save's source (ErrorObserver)
        profileViewModel.successEvent.observe(getViewLifecycleOwner(), this::onProfileCreated);
        profileViewModel.failureEvent.observe(getViewLifecycleOwner(), event -> {
            // The loader is hidden even for an event already handled, while the message shows only
            // once per failure.
            hideProgress();
            if (event != null && !event.isAlreadyHandled()) {
                showErrorMessage(event.getData().getMessage());
            }
        });
        onboardingViewModel.otpSendResult.observe(getViewLifecycleOwner(), this::onOtpSent);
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
        // Save and both send-code buttons share one path. The WhatsApp button sets the channel to
        // 1 and the other two set it to 0, before validation, so the profile request and the later
        // OTP request carry the channel of the button tapped.
        if (id == R.id.bt_save || id == R.id.bt_otp_sms || id == R.id.bt_otp_whatsapp) {
            otpChannel = id == R.id.bt_otp_whatsapp ? 1 : 0;
            if (validateForm()) {
                submitProfile();
            }
        } else if (id == R.id.iv_back) {
            listener.onBackClicked();
        } else if (id == R.id.tv_t_c) {
            listener.openTerms();
        } else if (id == R.id.btn_login) {
            listener.onLoginClicked("CheckOutFragment".equalsIgnoreCase(screenName));
        } else if (id == R.id.iv_flag || id == R.id.iv_drop_down || id == R.id.tv_country_code) {
            // The flag, the arrow and the code only move focus to the number field.
            etMobileNumber.requestFocus();
        }
    }

    public boolean validateForm() {
        boolean valid = validateField(etName);
        // Each field is validated before it is combined with the running result, so && never skips
        // a call and all three field errors show at once. For example, an empty name and a bad
        // e-mail are both marked.
        valid = validateField(etEmail) && valid;
        valid = validateField(etMobileNumber) && valid;
        // The terms check runs only when every field passed, and it reports through a general
        // error message rather than a field error.
        if (valid && !checkboxTmc.isChecked()) {
            showErrorMessage(getString(R.string.please_accept_terms));
            return false;
        }
        return valid;
    }

    /** Shows the error of one field, if it has one; true when the field is fine. */
    public boolean validateField(View view) {
        if (view == etName) {
            // The text is trimmed, so a name of only spaces is rejected.
            boolean ok = !TextUtils.isEmpty(etName.getText().toString().trim());
            showLayoutError(tlName, ok ? null : getString(R.string.please_enter_name));
            return ok;
        }
        if (view == etEmail) {
            String email = etEmail.getText().toString().trim();
            // Android's EMAIL_ADDRESS pattern is matched against the trimmed text, so surrounding
            // spaces do not fail it but an empty field does.
            boolean ok = Patterns.EMAIL_ADDRESS.matcher(email).matches();
            showLayoutError(tlEmail, ok ? null : getString(R.string.please_enter_valid_email));
            return ok;
        }
        if (view == etMobileNumber) {
            // Only emptiness is checked for the number, with no length or digit rule; the error
            // text comes from preferences.
            boolean ok = !TextUtils.isEmpty(etMobileNumber.getText().toString().trim());
            showLayoutError(tlMobileNumber, ok ? null : PrefManager.getInstance().getEmptyPhoneText());
            return ok;
        }
        // Views other than the three fields count as fine. This includes null, which
        // focusFieldForAction passes when nothing has focus.
        return true;
    }

    public void submitProfile() {
        // The loader started here is hidden by the failure observer, by onProfileCreated for a
        // verified number, or by onOtpSent.
        showProgress();
        String mobile = etMobileNumber.getText().toString().trim();
        // One leading zero is dropped before the number is sent with the calling code: 0912345
        // becomes 912345, while 00912 becomes 0912.
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        // The calling code sent is the stored default, not the text shown in tvCountryCode.
        profileViewModel.createProfile(new ProfileRequest(mobile, etEmail.getText().toString().trim(),
                etName.getText().toString().trim(), PrefManager.getDefaultCountryCallingCode(), profileVia, otpChannel));
    }

    /** A verified number ends the login; otherwise a code is sent to the number to verify it. */
    public void onProfileCreated(Event<Result> event) {
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        // The result's payload is cast to UserModel and kept as currentUser. A null user is
        // treated as unverified and goes to the code-sending branch.
        UserModel user = (UserModel) event.getData().getData();
        currentUser = user;
        // A verified number (phnVerified 1) needs no code: the loader is hidden and the host
        // finishes the login with isDataReturned false.
        if (user != null && user.getPhnVerified() == 1) {
            hideProgress();
            listener.onUserLoggedIn(user, false);
        } else {
            // The number is read again from the field with the same one-zero strip as in
            // submitProfile, so both requests use the same form of the number. The loader stays up
            // until onOtpSent.
            String mobile = etMobileNumber.getText().toString().trim();
            if (mobile.startsWith("0")) {
                mobile = mobile.substring(1);
            }
            onboardingViewModel.sendOtp(new OTPRequestModel(mobile,
                    PrefManager.getDefaultCountryCallingCode(), PrefManager.getCountryIsoAlpha3(), "PHONE", profileVia, "",
                    otpChannel), "CreateProfile", false);
        }
    }

    public void onOtpSent(Event<Result<OtpResponseData>> event) {
        // The loader is hidden before the handled check, so a replayed event still clears it.
        hideProgress();
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        Result<OtpResponseData> result = event.getData();
        if (result.isSuccessful()) {
            // A missing payload leaves otpId null, and the null is still passed to the host.
            String otpId = result.getData() != null ? result.getData().getOtpid() : null;
            // The OTP screen shows and resends to the number of the activity's presenter (the login screen's).
            OtpViewModel otpScreen = new ViewModelProvider(requireActivity(), new OtpNewInstanceFactory(new OtpRepository(AppComponent.getInstance())))
                    .get(OtpViewModel.class);
            // Only the calling code and the number are copied, both taken from the user held by
            // this fragment's own OtpViewModel.
            otpScreen.user.setcCode(onboardingViewModel.user.getcCode());
            otpScreen.user.setPhnNo(onboardingViewModel.user.getPhnNo());
            // The flags sent are: from checkout when screenName matches, data not returned,
            // on-boarding true, e-mail login false, and the channel of the tapped button.
            listener.onOtpRequested("CheckOutFragment".equalsIgnoreCase(screenName), false, true, false, otpId,
                    etEmail.getText().toString().trim(), verifyLater, profileVia, otpChannel);
        } else if (result.getFailureResponse() != null) {
            showErrorMessage(result.getFailureResponse().getMessage());
        }
    }

    /**
     * The country picked in the country sheet becomes the app's country and its calling code and
     * flag are shown; switched is true when the server has already moved the signed-in user to it.
     */
    public void onCountryChanged(CountrySpecificValidation validation, boolean switched) {
        // The loader started by prepareFlow is hidden first.
        hideProgress();
        PrefManager.getInstance().setCountryCode(validation.getCountry());
        tvCountryCode.setText(validation.getDefaultCCode());
        // Glide loads the flag image for the country and the app language, asynchronously and tied
        // to this fragment's lifecycle.
        Glide.with(this).load(CheckoutHelper.getCountryFlag(validation.getCountry(), PrefManager.getLanguage())).into(ivFlag);
    }

    public void showLayoutError(TextInputLayout layout, String error) {
        // A null error clears the text and disables the layout's error area.
        layout.setError(error);
        layout.setErrorEnabled(error != null);
    }

    public void enableSaveButton() {
        // Save still stays off unless the terms box is checked.
        updateSaveButtonState(this, true);
    }

    public void hideLoader() {
        hideProgress();
    }

    /** A country switch is on its way: the loader shows until its answer. */
    public void prepareFlow() {
        showProgress();
    }

    public static void updateSaveButtonState(CreateProfileFragment fragment, Boolean valid) {
        // Enabling needs a non-null true and a checked box. For example, valid true with the box
        // unchecked leaves save disabled at half opacity.
        boolean enabled = valid != null && valid && fragment.checkboxTmc.isChecked();
        fragment.btSave.setEnabled(enabled);
        fragment.btSave.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /** Next on the name field moves to the e-mail field; done validates the field in focus. */
    public static void focusFieldForAction(CreateProfileFragment fragment, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.etEmail.requestFocus();
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard();
            // With no focused view, validateField gets null and returns true without showing
            // anything.
            fragment.validateField(fragment.getView() != null ? fragment.getView().findFocus() : null);
        }
    }

    public static void showMobileError(CreateProfileFragment fragment, Event event) {
        fragment.hideProgress();
        // The loader is hidden for every event, but the number field shows an error only when the
        // event's content is a FailureResponse.
        if (event != null && event.peekContent() instanceof FailureResponse) {
            fragment.showLayoutError(fragment.tlMobileNumber, ((FailureResponse) event.peekContent()).getMessage());
        }
    }
}
