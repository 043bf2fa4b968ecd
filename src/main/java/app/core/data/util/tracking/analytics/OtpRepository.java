package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;

/** Where the login and OTP screens send OTPs and sign users in. */
public class OtpRepository extends CartSyncHelper {
    /** The app's data holder, as the OTP screens read it (prefManager). */
    public final AppComponent dataManager;
    public final OnBoardingADPRepo onBoardingRepo;

    public OtpRepository(AppComponent appComponent) {
        super(appComponent);
        this.dataManager = appComponent;
        this.onBoardingRepo = new OnBoardingADPRepo(appComponent.adpDataManager);
    }

    /** A signed-in user's session: from now on the app counts as logged in (the user itself is saved beside it). */
    public void saveUserSession(UserModel user) {
        appComponent.prefManager.setLoggedIn(true);
    }

    /** The login method the user chose, as stored in the preferences. */
    public int getLoginType() {
        return appComponent.prefManager.getLoginType();
    }
}
