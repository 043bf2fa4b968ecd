package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.sydevan.me.data.model.MultiProfileData;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;

import java.util.ArrayList;
import java.util.List;

/** The profile screen's data: the user's profiles (GET user-service/v20/profile) and the OTP that verifies a number. */
public class ProfileRepository extends CartSyncHelper {
    public final AppComponent dataManager;
    public final ProfileAdpRepo profileRepo;
    public final OnBoardingADPRepo onBoardingRepo;

    public ProfileRepository(AppComponent dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
        this.profileRepo = new ProfileAdpRepo(dataManager.adpDataManager);
        this.onBoardingRepo = new OnBoardingADPRepo(dataManager.adpDataManager);
    }

    /**
     * Loads the user's profiles, one per country, and stores their numbers as MULTI_PROFILE_DATA
     * with PROFILE_STATUS success; a failed load stores failure and posts null.
     */
    public LiveData<List<MultiProfileData>> fetchMultiProfiles() {
        ResultLiveData<List<MultiProfileData>> liveData = new ResultLiveData<>();
        profileRepo.getProfileData(result -> liveData.postValue(saveProfiles(dataManager, result)));
        return liveData;
    }

    /**
     * Keeps a profile load: the user of the first profile, every profile's number as
     * MULTI_PROFILE_DATA and PROFILE_STATUS success; a failed load stores failure and gives null.
     */
    public static List<MultiProfileData> saveProfiles(AppComponent appComponent, Result<List<UserModel>> result) {
        List<UserModel> users = result.getData();
        if (result.isSuccessful() && users != null) {
            List<MultiProfileData> profiles = new ArrayList<>();
            for (UserModel user : users) {
                profiles.add(new MultiProfileData(user.getcCode(), user.getCountry(), user.getPhnNo(), user.getPhnVerified()));
            }
            if (!users.isEmpty()) appComponent.prefManager.saveUser(users.get(0));
            appComponent.prefManager.preferences.edit().putString("MULTI_PROFILE_DATA", new Gson().toJson(profiles))
                    .putString("PROFILE_STATUS", "success").apply();
            return profiles;
        }
        appComponent.prefManager.preferences.edit().putString("PROFILE_STATUS", "failure").apply();
        return null;
    }
}
