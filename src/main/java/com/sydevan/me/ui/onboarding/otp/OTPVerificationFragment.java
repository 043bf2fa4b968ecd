/*
 * Runs the screen where a user types a four-digit one-time code and sends it for verification,
 * inside either the onboarding host or the home host. onCreateView reads flow flags and contact
 * details from the arguments, starts a countdown and wires watchers to the four digit fields, and
 * onViewCreated obtains an activity-scoped view model and observes its resend, verify, failure and
 * validation LiveData. Clicks lead to submitOtp, to switching between SMS and WhatsApp, to an
 * email code or verify-later request, or to a plain resend. Each of these rebuilds its request
 * from fields that are shared across the methods. Results arrive only through the view model's
 * observers, and onDestroyView stops the timer and unregisters the host's SMS receiver.
 */
package com.sydevan.me.ui.onboarding.otp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.util.AppConstants;
import com.kfc.oman.R;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.UserModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

import androidx.lifecycle.MediatorLiveData;
import app.core.data.util.tracking.analytics.AnalyticsTracker;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.SharedScreenObserver;
import app.core.data.util.tracking.analytics.FragmentObserver;
import app.core.data.util.tracking.analytics.FragmentTask;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.OtpViewModel;
import app.core.data.util.tracking.analytics.OtpRepository;
import app.core.data.util.tracking.analytics.OtpViewModelFactory;
import app.core.data.util.tracking.analytics.SmsBroadcastReceiver;
import app.core.data.util.tracking.analytics.VerifyOtpObserver;
import app.core.data.util.tracking.analytics.ViewInflater;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.ViewObserver;

public class OTPVerificationFragment extends BaseFragment {

	/**
	 * Serves both as the fallback for the WhatsApp-mode argument and as the index of the first OTP
	 * character in fillOtpDigits.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Set in onAttach from the host activity, so it is non-null for any click handler that runs
	 * while the fragment is attached.
	 */
	public OTPVerificationListener listener;
	/**
	 * Assigned in onViewCreated. The click handlers, updateHeaderText and
	 * updateSmsOptionVisibility dereference it, so none of them may run before that point.
	 */
	public OtpViewModel viewModel;
	/**
	 * ButterKnife fills these views in onCreateView and clears them on unbind in onDestroyView,
	 * which is why the timer code checks tvTimer and tvResend for null.
	 */
	@BindView(R.id.bt_verify)
	AppCompatButton btVerify;

	@BindView(R.id.et1)
	AppCompatEditText et1;

	@BindView(R.id.et2)
	AppCompatEditText et2;

	@BindView(R.id.et3)
	AppCompatEditText et3;

	@BindView(R.id.et4)
	AppCompatEditText et4;

	@BindView(R.id.tv_sms_otp)
	AppCompatTextView tvSmsOtp;
	@BindView(R.id.tv_email_otp)
	AppCompatTextView tvOtpEmail;

	@BindView(R.id.tv_resend)
	AppCompatTextView tvResend;

	@BindView(R.id.tv_detail)
	AppCompatTextView tvDetail;

	@BindView(R.id.tv_timer)
	AppCompatTextView tvTimer;

	@BindView(R.id.otp_btn_space)
	Space otpBtnSpace;

	/**
	 * Posts a delayed FragmentTask from onCreateView, and onDestroyView removes it so that it
	 * cannot run after the view is gone.
	 */
	public Handler initHandler;
	public FragmentTask initRunnable;
	/**
	 * Mirrors the verify button's enabled state so that setVerifyButtonEnabled can skip calls that
	 * would not change anything. It starts false, so a first call with false leaves the button
	 * exactly as the layout inflated it.
	 */
	public boolean isButtonEnabled = false;
	/**
	 * The next three fields start empty and are overwritten only when the matching argument key is
	 * present. An empty value makes buildOtpRequest fall back to preference values.
	 */
	public String country = "";
	public String countryCode = "";
	public String phoneNumber = "";
	public boolean isNumberAlreadyExist;
	public boolean isFromAddNumber;
	public boolean isFromCheckout;
	/**
	 * Once set, it sends buildOtpRequest down the EMAIL branch and makes updateHeaderText show the
	 * email text. Only the email-code path sets it; it is never reset to false here.
	 */
	public boolean isFromEmail;
	public boolean isResending = false;
	public String otpId;
	public String email;
	public boolean verifyLater;
	public String profileVia;
	/**
	 * Holds 1 for WhatsApp delivery and 0 otherwise. The tv_sms_otp click flips it, and
	 * buildOtpRequest passes it through for phone requests.
	 */
	public int whatsappMode;
	/**
	 * Counts down once per second. Each countdown run decrements the value before displaying it,
	 * so the first value shown is 45.
	 */
	public int timerSeconds = 46;
	public Handler timerHandler;
	public Runnable countdownRunnable;
	public Unbinder unbinder;

	public interface OTPVerificationListener extends BaseListener {
		void onUserLoggedIn(UserModel userModel, boolean isFromCheckout);

		void onNavigationRequested(String title,boolean showNavBar);

		default void onLanguageChosen(String country) {
		}

		void onLoyaltyNumberAdded(LoyaltyAddNumberRequest requestModel);

		void openEmailVerification(OTPRequestModel requestModel, String email);
	}

	/**
	 * Fails fast with an IllegalStateException when the host does not implement
	 * OTPVerificationListener, because every navigation and result callback goes through that
	 * interface.
	 */
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OTPVerificationListener) {
			listener = (OTPVerificationListener) context;
		} else {
			throw new IllegalStateException("Host must imp");
		}
	}

	/**
	 * Reads the arguments before startTimer and the header logic run, so the flow flags such as
	 * verifyLater and isFromEmail are already set when the timer finishes or the text is built.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_otpverification, container, false);
		unbinder = ButterKnife.bind(this, view);
		getActivity();
		initHandler = new Handler();
		initRunnable = new FragmentTask(this,7);
		initHandler.postDelayed(initRunnable,10);
		// Each key is read only when present, so a missing key keeps the field's default instead
		// of overwriting it with null or false.
		if (getArguments() != null) {
			if (getArguments().containsKey("country")) {
				country = getArguments().getString("country");
			}
			if (getArguments().containsKey("country_code")) {
				countryCode = getArguments().getString("country_code");
			}
			if (getArguments().containsKey("phone_number")) {
				phoneNumber = getArguments().getString("phone_number");
			}
			if (getArguments().containsKey("IS_NUMBER_ALREDY_EXIST")) {
				isNumberAlreadyExist = getArguments().getBoolean("IS_NUMBER_ALREDY_EXIST");
			}
			if (getArguments().containsKey("IS_FROM_ADD_NUMBER")) {
				isFromAddNumber = getArguments().getBoolean("IS_FROM_ADD_NUMBER");
			}
			if (getArguments().containsKey("IS_FROM_CHECKOUT")) {
				isFromCheckout = getArguments().getBoolean("IS_FROM_CHECKOUT");
			}
			if (getArguments().containsKey("IS_FROM_EMAIL")) {
				isFromEmail = getArguments().getBoolean("IS_FROM_EMAIL");
			}
			if (getArguments().containsKey("OTP_ID")) {
				otpId = getArguments().getString("OTP_ID");
			}
			if (getArguments().containsKey("EMAIL")) {
				email = getArguments().getString("EMAIL");
			}
			if (getArguments().containsKey("VERIFY_LATER")) {
				verifyLater = getArguments().getBoolean("VERIFY_LATER");
			}
			if (getArguments().containsKey("PROFILE_VIA")) {
				profileVia = getArguments().getString("PROFILE_VIA");
			}
			if (getArguments().containsKey("IS_FROM_WHATSAPP")) {
				// The key is read as an int even though its name suggests a boolean. A missing
				// value inside a present key yields DEFAULT_INDEX, which is 0.
				whatsappMode = getArguments().getInt("IS_FROM_WHATSAPP",DEFAULT_INDEX);
			}

		}
// timer
		startTimer(); // Starts immediately

		// Clearing the fields before the text watchers are attached means this reset does not
		// trigger them.
		clearOtpFields();
		et1.requestFocus();
		et1.addTextChangedListener(new Otp1TextWatcher(this));
		et2.addTextChangedListener(new Otp2TextWatcher(this));
		et3.addTextChangedListener(new Otp3TextWatcher(this));
		et4.addTextChangedListener(new Otp4TextWatcher(this));
		et2.setOnKeyListener(new Otp2KeyListener(this));
		et3.setOnKeyListener(new Otp3KeyListener(this));
		et4.setOnKeyListener(new Otp4KeyListener(this));
		return view;
	}

	@OnClick({R.id.bt_verify, R.id.tv_sms_otp, R.id.tv_resend, R.id.tv_email_otp, R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Several of the branches below read viewModel.user or viewModel.host, so all of them
			// depend on onViewCreated having run.
			case R.id.bt_verify:
			    submitOtp();
				break;
			case R.id.iv_back:
				listener.onBackClicked();
				break;
			case R.id.tv_sms_otp:
				// Toggles the delivery channel. Any value other than 1, including 0, becomes 1,
				// and 1 becomes 0.
				if (whatsappMode == 1){
					whatsappMode = 0;
				} else {
					whatsappMode = 1;
				}
				hideKeyboard();
				// The header is rebuilt after the flip so that the detail line and the option
				// label match the new channel before the resend is sent.
				updateHeaderText();
				clearOtpFields();
				tvOtpEmail.setVisibility(View.GONE);
				updateOtpOptionsLayout();
				onOtpRequested();
				// Prefers the number passed in the arguments and otherwise uses the stored user's
				// number. The tv_resend branch uses the same rule.
				if (getArguments() != null && getArguments().containsKey("phone_number")) {
					viewModel.resendOtp(buildOtpRequest(phoneNumber));
				} else {
					viewModel.resendOtp(buildOtpRequest(viewModel.user.getPhnNo()));
				}
				break;
			case R.id.tv_email_otp:
				// Stops the countdown straight away. A new one starts only if the email code is
				// actually sent, through onOtpRequested.
				cancelTimer();
				if (!verifyLater) {
					// The last label is "Existing" when no email was supplied and "New" when one
					// was. This follows the code exactly as written.
					viewModel.trackEvent("RequestVerificationViaEmail", "RequestVerificationViaEmail", "ClickOnGetOTPOnEmail", CartTextFormatter.isEmpty(email) ? "Existing" : "New",null,null);
					// When an email is known, the code is resent to it right here, and isFromEmail
					// switches the rest of the screen into email mode. Without an email, the
					// host's email verification flow is opened instead.
					if(!CartTextFormatter.isEmpty(email)){
						whatsappMode = 0;
						hideKeyboard();
						OTPRequestModel requestModel = buildOtpRequest(viewModel.user.getPhnNo());
						requestModel.setOtpVia("EMAIL");
						requestModel.setEmail(email.trim());
						viewModel.isEmailOtp = true;
						isFromEmail = true;
						isResending = true;
						tvOtpEmail.setVisibility(View.GONE);
						updateOtpOptionsLayout();
						clearOtpFields();
						updateHeaderText();
						onOtpRequested();
						viewModel.resendOtp(requestModel);
					} else {
						whatsappMode = 0;
						listener.openEmailVerification(buildOtpRequest(viewModel.user.getPhnNo()),email);
					}
				} else {
					// The verify-later path sends a verification request without any typed digits.
					// It differs from submitOtp in four ways: a fixed OTP value with 1 as the
					// fourth argument, the login type taken from preferences, a country that falls
					// back to the ISO alpha-3 code, and false for number-already-exists in the
					// observer.
					hideKeyboard();
					String selectedCountry = country;
					boolean isWhatsapp = whatsappMode == 1;
					String cartId;
					String cartToken;
					// The cart id and token are attached only for a checkout started while the
					// stored login type is 1. Otherwise both stay null.
					if (PrefManager.getInstance().getLoginType() == 1 && isFromCheckout) {
						cartId = PrefManager.getInstance().getCartId();
						cartToken = viewModel.getCartToken();
					} else {
						cartId = null;
						cartToken = null;
					}
					int loginType = PrefManager.getInstance().getLoginType();
					if (CartTextFormatter.isEmpty(selectedCountry)) {
						selectedCountry = PrefManager.getInstance().getCountryIsoAlpha3();
					}
					OTPVerificationRequestModel verificationModel = new OTPVerificationRequestModel("1", loginType, selectedCountry, 1, otpId, profileVia, cartId, cartToken);
					OtpRepository repository = viewModel.host;
					SavedAddress address = repository.dataManager.prefManager.getSavedAddress();
					// A delivery type of 2 with an address uses that address's id and type.
					// Otherwise the store's id and type are used when a store exists. With
					// neither, no address fields are set.
					if (address != null) {
						if (address.getDeliveryType() == 2 && address.getAddress() != null) {
							verificationModel.setAddressId(address.getAddress().getId());
							verificationModel.setAddressType(address.getAddress().getAddressType());
						} else if (address.getStore() != null) {
							verificationModel.setAddressId(address.getStore().getId());
							verificationModel.setAddressType(address.getStore().getAddressType());
						}
					}
					// A new MediatorLiveData is created for each request, so addSource on
					// verifyOtpResult never sees the same source twice. It sees the same source
					// only if the same source comes back with a different observer, and in that
					// case addSource throws.
					MediatorLiveData result = new MediatorLiveData<>();
					repository.onBoardingRepo.verifyOtp(verificationModel, result);
					viewModel.verifyOtpResult.addSource(result, new VerifyOtpObserver(viewModel, false, isWhatsapp, verificationModel));
				}
				break;
			case R.id.tv_resend:
				// The resend runs before onOtpRequested here, while the channel-switch branch does
				// the reverse. Either way the timer and the SMS retriever restart.
				isResending = true;
				hideKeyboard();
				clearOtpFields();
				tvResend.setText(getString(R.string.request_again));
				tvOtpEmail.setVisibility(View.GONE);
				updateOtpOptionsLayout();
				if (getArguments() != null && getArguments().containsKey("phone_number")) {
					viewModel.resendOtp(buildOtpRequest(phoneNumber));
				} else {
					viewModel.resendOtp(buildOtpRequest(viewModel.user.getPhnNo()));
				}
				onOtpRequested();
				break;
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The ViewModelProvider is keyed to the activity, so the view model outlives this
		// fragment's view and is shared with anything else in that activity that asks for
		// OtpViewModel.
		OtpViewModelFactory otpFactory = new OtpViewModelFactory(new OtpRepository(AppComponent.getInstance()));
		ViewModelProvider loader = new ViewModelProvider(getActivity(), otpFactory);
		viewModel = loader.get(OtpViewModel.class);
		viewModel.setScreenName("OTP");
		// Observers are tied to this fragment's view lifecycle, so results arriving after its
		// view is destroyed are not delivered to it.
		viewModel.otpResendResult.observe(getViewLifecycleOwner(),new SharedScreenObserver(this,15));
		viewModel.verifyOtpResult.observe(getViewLifecycleOwner(),new FragmentObserver(this,16));
		viewModel.failureEvent.observe(getViewLifecycleOwner(),new ViewObserver(this,9));
		viewModel.validationError.observe(getViewLifecycleOwner(),new ViewObserver(this,10));
		// updateHeaderText runs only after the view model is assigned, because it reads
		// viewModel.user and the preferences reached through viewModel.host.
		updateHeaderText();
		CommonUtils.disableTextSelection(et1);
		CommonUtils.disableTextSelection(et2);
		CommonUtils.disableTextSelection(et3);
		CommonUtils.disableTextSelection(et4);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Nulling the handler and runnable after cancelling means a later startTimer builds fresh
		// instances instead of reusing ones tied to a destroyed view.
		if (countdownRunnable != null){ // Clean up timer resources
		cancelTimer();
		countdownRunnable = null;
		timerHandler = null;
		}
		// After unbind the bound views are null, so any timer run still queued takes the cleanup
		// branch or the null checks.
		unbinder.unbind();
		initHandler.removeCallbacks(initRunnable);
		// The host is treated as the onboarding activity when it is one, and as the home activity
		// otherwise. Any exception thrown while unregistering is swallowed, for example when the
		// receiver is no longer registered.
		if (getActivity() != null){
			// unregister broadcast receiver for SMS Retriever API
			if (getActivity() instanceof OnBoardingActivity){
				OnBoardingActivity onBoardingActivity = (OnBoardingActivity)getActivity();
				try {
					SmsBroadcastReceiver receiver = onBoardingActivity.smsReceiver;
					if (receiver != null) {
						onBoardingActivity.unregisterReceiver(receiver);
						onBoardingActivity.smsReceiver = null;
					}
				} catch (Exception e) {
					// Receiver was not registered
				}
			}else {
				HomeActivity homeActivity = (HomeActivity) getActivity();
				try {
					SmsBroadcastReceiver receiver = homeActivity.smsReceiver;
					if (receiver != null) {
						homeActivity.unregisterReceiver(receiver);
						homeActivity.smsReceiver = null;
					}
				} catch (Exception e) {
					// Receiver was not registered
				}
			}
		}
	}

	/**
	 * Starts the OTP timer, updates UI, and enables the resend button when time runs out.
	 */
	public final void startTimer() {
		// Cancelling first keeps only one countdown chain queued, even when startTimer is called
		// again before the previous chain has finished.
		cancelTimer(); // Stop any existing timer

		if (timerHandler == null) {
			timerHandler = new Handler();
		}

		// The runnable is created once and then reused. Calling startTimer again just reposts it,
		// and it keeps whatever timerSeconds holds at that moment.
		if (countdownRunnable == null) {
			countdownRunnable = new Runnable() {
				@Override
				public void run() {
					// When the fragment is detached or its view is gone, the chain stops and its
					// handler state is cleared instead of the value being decremented.
					if (getActivity() != null && getView() != null && isAdded()) {
						timerSeconds--;
						if (tvTimer != null) {
							// An English locale with the "00" pattern keeps the digits Western and
							// zero-padded. For example, 5 seconds is shown as "05" whatever the UI
							// language is.
							Locale locale = Locale.ENGLISH;
							String format = Localizer.getInstance(App.instance).getString(R.string.timer_format);
							tvTimer.setText(String.format(locale, format, new DecimalFormat("00",
									new DecimalFormatSymbols(locale)).format(timerSeconds)));
						}
						// Worked trace from 46: the first run happens at once and shows 45. Each
						// later run comes after 1000 ms. The run that reaches 0 shows "00" and
						// calls onTimerFinished, about 45 seconds after the start.
						if (timerSeconds > 0) {
							timerHandler.postDelayed(this, 1000);
						} else {
							cancelTimer();
							onTimerFinished();
						}
					} else {
						if (countdownRunnable != null) { // Safety net cleanup
							cancelTimer();
							countdownRunnable = null;
							timerHandler = null;
						}
					}
				}
			};
		}
		// This is post, not postDelayed, so the first decrement and the first display happen on
		// the next loop of the main thread.
		timerHandler.post(countdownRunnable);
	}

	/**
	 * Cancels the active timer.
	 */
	public final void cancelTimer() {
		// Does nothing when no timer has been built yet or after onDestroyView has nulled the
		// handler, so it is safe to call at any time.
		if (timerHandler != null && countdownRunnable != null) {
			timerHandler.removeCallbacks(countdownRunnable);
		}
	}

	/**
	 * Actions taken when the OTP timer finishes.
	 */
	public final void onTimerFinished() {
		// Views may already be unbound
		if (tvResend == null) return;
			// The timer line is replaced with a message, and resend becomes clickable and is
			// recoloured, undoing what onOtpRequested did to it.
			tvTimer.setText(getString(R.string.didnt_receive_code));
			tvResend.setEnabled(true);
			BundleFactory.setTextColorFromResource(Localizer.Companion, App.instance, R.color.customise_blue, tvResend);
		// The email option appears only in phone mode. In verify-later flows its label is swapped
		// to the verify-later text first.
		if (!isFromEmail){
			if (verifyLater){
				tvOtpEmail.setText(getString(R.string.verify_later));
			}
			tvOtpEmail.setVisibility(View.VISIBLE);
			updateOtpOptionsLayout();
		}
	}

	/**
	 * Action taken when OTP is newly requested (initial or resend).
	 */
	public final void onOtpRequested() {
		// Reset Timer state for new request
		timerSeconds = 46; // Reset timer duration
		// Resend stays disabled for the whole countdown and is enabled again only by
		// onTimerFinished.
		tvResend.setEnabled(false);
		tvResend.setTextColor(Localizer.getInstance(App.instance).getColor(R.color.login_select_back_color));
		// Every new request first resets timerSeconds to 46, so a restarted countdown always shows
		// 45 on its first run. The host's SMS retriever is then restarted; requireNonNull throws
		// if the fragment has no activity.
		startTimer(); // Ensure timer is running for the new OTP

		// SMS retriever logic
		if (getActivity() instanceof OnBoardingActivity){
			((OnBoardingActivity) Objects.requireNonNull(getActivity())).startSmsRetriever();
		}else{
			((HomeActivity) Objects.requireNonNull(getActivity())).startSmsRetriever();
		}
	}
	/**
	 * Submits the OTP for verification.
	 */
	public final void submitOtp() {
		// The request is fully built before the length check, but nothing is sent and no
		// analytics-free path exists. The two events are logged even when the code turns out to be
		// too short.
		hideKeyboard();
		String otp = getEnteredOtp();
		// Always uses the default login type from AppConstants, unlike the verify-later path,
		// which reads the login type from preferences.
		int loginType = AppConstants.DEFAULT_LOGIN_TYPE;
		String cartId;
		String cartToken;
		if (PrefManager.getInstance().getLoginType() == 1 && isFromCheckout) {
			cartId = PrefManager.getInstance().getCartId();
			cartToken = viewModel.getCartToken();
		} else {
			cartId = null;
			cartToken = null;
		}
		// A non-empty country argument wins; otherwise the selected country stored in preferences
		// is used.
		String selectedCountry = !CartTextFormatter.isEmpty(country) ? country : PrefManager.getInstance().getSelectedCountry();
		OTPVerificationRequestModel requestModel = new OTPVerificationRequestModel(otp, loginType, selectedCountry, 0, otpId, profileVia, cartId, cartToken);
		boolean isWhatsapp = whatsappMode == 1;
		OtpRepository repository = viewModel.host;
		FirebaseEventTracker.logEvent("OtpClick", "OTP", new Bundle());
		AnalyticsTracker.logEvent("otp_click", "otp");
		// isGuest is copied from the stored user except for a checkout with login type 1, which is
		// the same case that attaches the cart id and token.
		if (!isFromCheckout || PrefManager.getInstance().getLoginType() != 1) {
			requestModel.setIsGuest(viewModel.user.getIsGuest());
		}
		// Marks the request as adding a number only when the add-number flow is active and the
		// number is not already registered.
		if (isFromAddNumber && !isNumberAlreadyExist) {
			requestModel.setVerifyOtpVia("ADD_NUMBER");
		}
		SavedAddress address = repository.dataManager.prefManager.getSavedAddress();
		if (address != null) {
			if (address.getDeliveryType() == 2 && address.getAddress() != null) {
				requestModel.setAddressId(address.getAddress().getId());
				requestModel.setAddressType(address.getAddress().getAddressType());
			} else if (address.getStore() != null) {
				requestModel.setAddressId(address.getStore().getId());
				requestModel.setAddressType(address.getStore().getAddressType());
			}
		}
		// The code must be exactly four characters after each field is trimmed. For example,
		// digits "1","2","3" with an empty fourth field give "123", which posts INCORRECT_LENGTH
		// and returns without sending.
		if (requestModel.getOtp().length() != 4) {
			viewModel.validationError.setValue(ValidationError.INCORRECT_LENGTH);
			return;
		}
		// The failure code is set on the shared view model before the request goes out, so
		// observers reading failureResponse see this value for this submission.
		viewModel.failureResponse.setCode(102);
		MediatorLiveData result = new MediatorLiveData<>();
		repository.onBoardingRepo.verifyOtp(requestModel, result);
		viewModel.verifyOtpResult.addSource(result, new VerifyOtpObserver(viewModel, isNumberAlreadyExist, isWhatsapp, requestModel));
	}

	/**
	 * Fills the OTP digit EditTexts from the provided string and submits it.
	 * Assumes a fixed OTP length based on the number of EditTexts.
	 *
	 * @param otpCode The string containing the OTP digits.
	 */
	public final void fillOtpDigits(String otpCode) {
		// Any length other than 4 is ignored silently. A matching code fills the fields one
		// character each and then submits immediately, without waiting for the user to press
		// verify.
		int otpLength = 4;
		if (otpCode.length() == otpLength) {
			et1.setText(String.valueOf(otpCode.charAt(DEFAULT_INDEX)));
			et2.setText(String.valueOf(otpCode.charAt(1)));
			et3.setText(String.valueOf(otpCode.charAt(2)));
			et4.setText(String.valueOf(otpCode.charAt(otpLength - 1)));
			// Places the cursor after the last digit so that the fourth field shows the filled
			// state.
			et4.setSelection(et4.getText().length()); // Move cursor to end
			submitOtp();
		}
	}

	/**
	 * Clears all OTP digit EditText fields and requests focus on the first one.
	 */
	public final void clearOtpFields() {
		// Clears all four fields and then focuses the first, so the next typed digit goes into the
		// first slot.
		et1.setText("");
		et2.setText("");
		et3.setText("");
		et4.setText("");
		et1.requestFocus();
	}

	/**
	 * Enables or disables the verify button and updates its appearance.
	 *
	 * @param shouldEnable True to enable, false to disable.
	 */
	public final void setVerifyButtonEnabled(boolean shouldEnable) {
		// Background and text colour are changed together with the enabled flag, so the three
		// always agree.
		if (isButtonEnabled != shouldEnable) { // Only update if state changes
			if (shouldEnable) {
				btVerify.setEnabled(true);
				btVerify.setBackgroundDrawable(Localizer.getInstance(App.instance).getDrawable(R.drawable.onboarding_selected_btn_state));
				btVerify.setTextColor(Localizer.getInstance(App.instance).getColor(R.color.white));
			} else {
				btVerify.setEnabled(false);
				btVerify.setBackgroundDrawable(Localizer.getInstance(App.instance).getDrawable(R.drawable.onboarding_unselected_btn_state));
				btVerify.setTextColor(Localizer.getInstance(App.instance).getColor(R.color.login_select_text_color));
			}
			isButtonEnabled = shouldEnable; // Update the state variable
		}
	}

	/**
	 * Updates the spacer visibility and the gravity of the OTP option TextViews based on which are visible.
	 */
	public final void updateOtpOptionsLayout() {
		// When both options are visible they are split to the two sides with the spacer between
		// them. When one or none is visible, both are centred and the spacer is removed.
		if (tvOtpEmail.getVisibility() == View.VISIBLE && tvSmsOtp.getVisibility() == View.VISIBLE) {
			otpBtnSpace.setVisibility(View.VISIBLE);
			tvOtpEmail.setGravity(Gravity.END);
			tvSmsOtp.setGravity(Gravity.START);
		} else {
			otpBtnSpace.setVisibility(View.GONE);
			tvOtpEmail.setGravity(Gravity.CENTER); // Adjust gravity if only one is visible
			tvSmsOtp.setGravity(Gravity.CENTER);
		}
	}

	public final OTPRequestModel buildOtpRequest(String phoneNumber) {
		// Both branches use the same fallbacks: the default calling code when countryCode is empty
		// and the ISO alpha-3 country when country is empty. Email requests always pass 0 as the
		// channel value and attach the email. Phone requests pass the current whatsappMode.
		if (isFromEmail) {
			String defaultCode = CartTextFormatter.isEmpty(countryCode) ? PrefManager.getInstance().getDefaultCountryCallingCode() : countryCode;
			String captain = CartTextFormatter.isEmpty(country) ? PrefManager.getInstance().getCountryIsoAlpha3() : country;

			OTPRequestModel requestModel = new OTPRequestModel(phoneNumber, defaultCode,  captain,"EMAIL",profileVia, otpId,0);
			requestModel.setEmail(email);
			return requestModel;
		}
		else{
			String defaultCode = CartTextFormatter.isEmpty(countryCode) ? PrefManager.getInstance().getDefaultCountryCallingCode() : countryCode;
			String captain = CartTextFormatter.isEmpty(country) ? PrefManager.getInstance().getCountryIsoAlpha3() : country;
			return new OTPRequestModel(phoneNumber, defaultCode,  captain,
					"PHONE",profileVia, otpId,whatsappMode);
		}
	}

	/**
	 * Each field is trimmed before joining, so whitespace never counts toward the four-character
	 * check in submitOtp.
	 */
	public final String getEnteredOtp(){
		return et1.getText().toString().trim()+et2.getText().toString().trim()+et3.getText().toString().trim()+et4.getText().toString().trim();
	}

	/**
	 * Resets the email option label each time, then rebuilds either the phone or the email detail
	 * text depending on isFromEmail.
	 */
	public final void updateHeaderText() {
		Localizer builder = Localizer.getInstance(App.instance);
		tvOtpEmail.setText(Html.fromHtml(builder.getString(R.string.get_otp_on_email), Html.FROM_HTML_MODE_LEGACY));
		if (!isFromEmail){
			updateSmsOptionVisibility(true);
			updateOtpOptionsLayout();
			// The code and the number come from the arguments only when they contain
			// "country_code". Otherwise both come from the stored user, even if a phone number
			// argument is present.
			String code = (getArguments() != null && getArguments().containsKey("country_code")) ? countryCode : viewModel.user.getcCode();
			String number = (getArguments() != null && getArguments().containsKey("country_code")) ? phoneNumber : viewModel.user.getNumber();
			// Worked example with code "+12" and number "5550100": right-to-left layouts strip the
			// plus and append, giving "5550100 12+". Left-to-right layouts add the plus if it is
			// missing and prepend, giving "+12 5550100". An empty code leaves the number alone.
			if (ViewInflater.isRtl()) {
				if (!CartTextFormatter.isEmpty(code) && code.contains("+")){
					code = code.replace("+","");
				}
				number = CartTextFormatter.isEmpty(code) ? number : number + " " + code + "+";
			} else {
				if (!CartTextFormatter.isEmpty(code) && !code.contains("+")){
					code = "+"+code;
				}
				number = CartTextFormatter.isEmpty(code) ? number : code + " " + number;
			}
			// In WhatsApp mode the detail mentions WhatsApp and the option offers SMS; otherwise
			// the reverse. So the option label always names the other channel.
			if (whatsappMode == 1){
				tvDetail.setText(CheckoutHelper.highlight(tvDetail.getContext(), String.format(builder.getString(R.string.otp_sub_heading), number), number, true));
				tvSmsOtp.setText(Html.fromHtml(builder.getString(R.string.get_otp_on_sms),  Html.FROM_HTML_MODE_LEGACY));
			} else {
				tvDetail.setText(CheckoutHelper.highlight(tvDetail.getContext(), String.format(builder.getString(R.string.otp_sub_heading_sms), number), number, false));
				tvSmsOtp.setText(Html.fromHtml(App.instance.getString(R.string.get_otp_on_whatsapp),  Html.FROM_HTML_MODE_LEGACY));
			}
		} else {
			// Email mode hides the SMS and WhatsApp switch and prefers the stored user's email
			// over the email argument.
			updateSmsOptionVisibility(false);
			tvDetail.setText(String.format(" %s %s",
					builder.getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number),
					!CartTextFormatter.isEmpty(viewModel.user.getEmail()) ? viewModel.user.getEmail() : email));
		}
	}
	/**
	 * Shows the SMS/WhatsApp OTP option only when both channels are enabled and isEnable is true.
	 */
	public final void updateSmsOptionVisibility(boolean isEnable) {
		// Both flags default to false when missing, so the switch stays hidden unless both
		// channels are enabled in preferences and the caller passes true.
		boolean isSmsWhatsapp = viewModel.host.dataManager.prefManager.preferences.getBoolean("isWhatsappSmsEnable",false);
		boolean isSms = viewModel.host.dataManager.prefManager.preferences.getBoolean("isPhoneSmsEnable",false);
		if (isSms && isSmsWhatsapp && isEnable){
			tvSmsOtp.setVisibility(View.VISIBLE);
		} else {
			tvSmsOtp.setVisibility(View.GONE);
		}
	}

	}
