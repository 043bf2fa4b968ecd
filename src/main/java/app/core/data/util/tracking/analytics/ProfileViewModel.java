package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

public final class ProfileViewModel
		extends BaseViewModel {
	public final ProfileRepository viewModelParent;
	public final FailureResponse failure = new FailureResponse();
	public final AddressLiveData<Event<UserModel>> userEvents = new AddressLiveData<>();
	public final ResultLiveData<Event<String>> errorEvents = new ResultLiveData<>();
	public final ResultLiveData<Event<String>> messageEvents = new ResultLiveData<>();
	public final ResultLiveData<Boolean> loadingState = new ResultLiveData<>();
	public final ResultLiveData<Boolean> guestState = new ResultLiveData<>();
	public final ResultLiveData<List<String>> validationList = new ResultLiveData<>();
	public ResultLiveData<List<UserModel>> userList = new ResultLiveData<>();
	public final AddressLiveData<Event<OtpResponseData>> otpEvents = new AddressLiveData<>();
	public int retryCount = 0;

	public ProfileViewModel(ProfileRepository viewModelParent) {
		super(viewModelParent);
		this.viewModelParent = viewModelParent;
	}

	/**
	 * True only when both the app config and multi-profile data exist and there are more
	 * country-specific validation entries than stored profiles; any missing part gives false.
	 */
	public final boolean hasCountrySpecificValidation() {
		return (this.viewModelParent.dataManager.configSource.getAppConfig() != null)
				&& (this.viewModelParent.dataManager.preferences.getMultiProfileData() != null)
				&& (this.viewModelParent.dataManager.configSource.getAppConfig().getConfigModel().getContrySpecificValidation() != null)
				&& (this.viewModelParent.dataManager.configSource.getAppConfig().getConfigModel().getContrySpecificValidation()
						.size() > this.viewModelParent.dataManager.preferences
								.getMultiProfileData().size());
	}
}
