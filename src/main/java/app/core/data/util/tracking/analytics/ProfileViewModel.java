/*
 * Backs a profile-editing screen with observable state. Name and e-mail validity flags drive a
 * save-enabled flag and the matching error events. An OTP request goes through the onboarding
 * repository, and its result is forwarded to otpEvents. An edit-profile result either stores and
 * publishes the user or publishes the failure. The view model also logs screen names to analytics
 * and checks whether the configured country-specific validation list is longer than the stored
 * profile list.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.sydevan.me.App;
import com.sydevan.me.data.model.MultiProfileData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

import androidx.lifecycle.LiveData;

public final class ProfileViewModel
		extends BaseViewModel {
	public final ProfileRepository repository;
	public final UserRepository userRepository;
	public final FailureResponse failure = new FailureResponse();
	public final MediatorLiveData<Event<UserModel>> userEvents = new MediatorLiveData<>();
	public final ResultLiveData<Event<String>> errorEvents = new ResultLiveData<>();
	public final ResultLiveData<Event<String>> messageEvents = new ResultLiveData<>();
	public final ResultLiveData<Boolean> loadingState = new ResultLiveData<>();
	public final ResultLiveData<Boolean> guestState = new ResultLiveData<>();
	public final ResultLiveData<List<String>> validationList = new ResultLiveData<>();
	public ResultLiveData<List<UserModel>> userList = new ResultLiveData<>();
	public final MediatorLiveData<Event<OtpResponseData>> otpEvents = new MediatorLiveData<>();
	public int retryCount = 0;
	public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();
	public final ResultLiveData<Event<Result>> profileUpdated = new ResultLiveData<>();
	/** The code of the request in flight (2001 for an edit), as the result handler reads it. */
	public final FailureResponse requestState = new FailureResponse();
	public final ResultLiveData<List<String>> userIds = new ResultLiveData<>();
	public LiveData<List<MultiProfileData>> multiProfiles = new ResultLiveData<>();
	public final ResultLiveData<Boolean> nameValid = new ResultLiveData<>();
	public final ResultLiveData<Boolean> emailValid = new ResultLiveData<>();
	public final ResultLiveData<Event<String>> nameError = new ResultLiveData<>();
	public final ResultLiveData<Event<String>> emailError = new ResultLiveData<>();
	/** Save is enabled while neither the name nor the e-mail is known to be invalid. */
	public final MediatorLiveData<Boolean> saveEnabled = new MediatorLiveData<>();
	/**
	 * Set through setScreenName, which also logs it as a screen view.
	 */
	public String screenName;
	public String screenClass;

	public ProfileViewModel(ProfileRepository repository) {
		super(repository);
		this.repository = repository;
		// The user repository is built on the same data manager as the profile repository, so both
		// work on the same stored data.
		this.userRepository = new UserRepository(repository.dataManager);
		// Both flags feed one recompute, so a change to either one re-evaluates save, the name
		// error and the e-mail error together.
		saveEnabled.addSource(nameValid, valid -> onValidityChanged());
		saveEnabled.addSource(emailValid, valid -> onValidityChanged());
	}

	private void onValidityChanged() {
		// A null value, meaning the field has not been validated yet, counts as valid. Only an
		// explicit false blocks save.
		boolean nameOk = !Boolean.FALSE.equals(nameValid.getValue());
		boolean emailOk = !Boolean.FALSE.equals(emailValid.getValue());
		// Errors are posted again on every recompute while a field stays invalid. For example, if
		// the e-mail changes while the name is still false, the name error fires again.
		if (!nameOk) nameError.setValue(new Event<>(com.sydevan.me.App.appContext.getString(com.kfc.oman.R.string.please_enter_name)));
		if (!emailOk) emailError.setValue(new Event<>(com.sydevan.me.App.appContext.getString(com.kfc.oman.R.string.please_enter_valid_email)));
		// With name true and e-mail still null, save is true. With name true and e-mail false,
		// save is false.
		saveEnabled.setValue(nameOk && emailOk);
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
		// Every call logs a screen_view event, even when the name repeats the previous one.
		App.analytics.logEvent("screen_view", screenName);
	}

	public void setScreenClass(String screenClass) {
		this.screenClass = screenClass;
	}

	/** Sends the OTP that verifies a profile number; SharedScreenObserver kind 12 posts it to otpEvents, or a failure to failureEvent. */
	public void sendOtp(String countryName, String countryCode, String phone, String otpVia, String sendOtpVia) {
		OTPRequestModel request = new OTPRequestModel(phone, countryCode, countryName, otpVia, sendOtpVia, "");
		MediatorLiveData<Result<OtpResponseData>> result = new MediatorLiveData<>();
		repository.onBoardingRepo.sendOTP(request, result);
		// Each call creates a new result holder and attaches it to otpEvents. Earlier holders are
		// not removed here.
		otpEvents.addSource(result, new SharedScreenObserver(this, 12));
	}

	/** The edit-profile result: the saved user refreshes the screen, a failure is shown. */
	public void onEditProfileResult(Result result) {
		// Success needs all three of these: a non-null result, a successful flag and non-null
		// data. A successful result without data takes the failure path.
		if (result != null && result.isSuccessful() && result.getData() != null) {
			UserModel user = (UserModel) result.getData();
			// The user is saved to preferences before observers are notified, so an observer that
			// reads preferences sees the new user.
			repository.dataManager.prefManager.saveUser(user);
			userEvents.setValue(new Event<>(user));
		} else {
			// A null result posts an Event that wraps null, so observers of failureEvent can
			// receive no failure response.
			failureEvent.setValue(new Event<>(result != null ? result.getFailureResponse() : null));
		}
	}

	public final boolean hasCountrySpecificValidation() {
		// True only when the config, its validation list and the stored profile list all exist and
		// the validation list is longer. For example, 3 validations against 2 profiles give true,
		// and 2 against 2 give false.
		return (this.repository.dataManager.currencyHelper.getConfig() != null)
				&& (this.repository.dataManager.prefManager.getMultiProfileData() != null)
				&& (this.repository.dataManager.currencyHelper.getConfig().getConfigModel().getContrySpecificValidation() != null)
				&& (this.repository.dataManager.currencyHelper.getConfig().getConfigModel().getContrySpecificValidation()
						.size() > this.repository.dataManager.prefManager
								.getMultiProfileData().size());
	}
}
