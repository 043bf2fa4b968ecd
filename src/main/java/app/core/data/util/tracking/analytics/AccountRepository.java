package app.core.data.util.tracking.analytics;

/** The signed-in account as the profile screen reads it from the preferences. */
public class AccountRepository extends CartSyncHelper {
    public AccountRepository(AppComponent appComponent) {
        super(appComponent);
    }

    /** The user's number when it is verified (phnVerified 1), else an empty string. */
    public String getVerifiedNumber() {
        return appComponent.prefManager.preferences.getInt("phnVerified", 0) == 1 ? appComponent.prefManager.getPhoneNumber() : "";
    }
}
