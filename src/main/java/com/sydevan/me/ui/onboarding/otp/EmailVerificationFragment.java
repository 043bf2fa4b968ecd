/*
 * Collects an e-mail address and sends a login code request to it again. The OTPRequestModel comes
 * from the arguments, or is new if they hold none, and an optional "EMAIL" argument pre-fills the
 * field. Submitting sets the channel and the address on that model and sends it through a
 * fragment-scoped OtpViewModel, whose result EmailOtpObserver handles; the back button goes to the
 * activity.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.kfc.oman.R;
import com.torlevex.api.model.onboarding.OTPRequestModel;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.OtpViewModel;
import app.core.data.util.tracking.analytics.OtpRepository;
import app.core.data.util.tracking.analytics.OtpNewInstanceFactory;
import androidx.lifecycle.ViewModelProvider;

/**
 * Asks for the e-mail address to send the login code to (OTPVerificationFragment's e-mail
 * option). The request of the "OTP_REQUEST_MODEL" argument is sent again with that address;
 * once a code is out, EmailOtpObserver opens the code screen.
 */
public class EmailVerificationFragment extends BaseFragment {
    public TextInputEditText etEmail;
    public AppCompatButton btSubmit;
    public AppCompatImageView ivBack;

    /**
     * Null when the activity is not a Host.
     */
    public Host callback;
    public OtpViewModel presenter;
    /**
     * Non-null once onCreate has run, so submitEmail can change it in place.
     */
    public OTPRequestModel otpRequestModel;

    /** What the e-mail step asks of its activity (OnBoardingActivity). */
    public interface Host {
        void onOtpRequested(boolean isFromCheckOut, boolean isDataReturned, boolean isOnBoarding, boolean isFromEmailLogin,
                            String otpId, String email, boolean verifyLater, String profileVia, int isFromWhatsApp);

        void onBackClicked();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            callback = (Host) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument bundle or key falls back to an empty request instead of null.
        otpRequestModel = getArguments() != null ? getArguments().getParcelable("OTP_REQUEST_MODEL") : null;
        if (otpRequestModel == null) {
            otpRequestModel = new OTPRequestModel();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up directly, so onViewCreated relies on the layout holding all three
        // ids.
        View view = inflater.inflate(R.layout.fragment_email_verification, container, false);
        etEmail = view.findViewById(R.id.et_email);
        btSubmit = view.findViewById(R.id.bt_submit);
        ivBack = view.findViewById(R.id.iv_back);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment rather than the activity, so its otpSendResult does not carry
        // the login screen's earlier result.
        presenter = new ViewModelProvider(this, new OtpNewInstanceFactory(new OtpRepository(AppComponent.getInstance())))
                .get(OtpViewModel.class);
        // Starts disabled; this class never enables it itself.
        btSubmit.setEnabled(false);
        etEmail.addTextChangedListener(new EmailTextWatcher(this));
        // The pre-fill comes after the watcher is added, so the watcher also sees the given
        // address.
        if (getArguments() != null && getArguments().getString("EMAIL") != null) {
            etEmail.setText(getArguments().getString("EMAIL"));
        }
        btSubmit.setOnClickListener(v -> submitEmail());
        ivBack.setOnClickListener(v -> callback.onBackClicked());
        presenter.otpSendResult.observe(getViewLifecycleOwner(), new EmailOtpObserver(this));
    }

    public void submitEmail() {
        hideKeyboard();
        showProgress();
        // the code goes to the e-mail, as OTPVerificationFragment's own e-mail request sends it
        otpRequestModel.setOtpVia("EMAIL");
        // The trimmed address replaces any e-mail the passed request held, while its phone and
        // other fields stay as they were. Because the model is changed in place, a second submit
        // sends the newest address.
        otpRequestModel.setEmail(etEmail.getText().toString().trim());
        presenter.sendOtp(otpRequestModel, "Email", false);
    }
}
