package app.core.data.util.tracking.analytics;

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

    /** The login method the user chose, as stored in the preferences. */
    public int getLoginType() {
        return appComponent.prefManager.getLoginType();
    }
}
