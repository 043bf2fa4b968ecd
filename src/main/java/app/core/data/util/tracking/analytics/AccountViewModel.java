package app.core.data.util.tracking.analytics;

/**
 * Account state shared by the activity's screens: the local (verified) number, and whether the
 * loyalty store is enabled for the rewards screen.
 */
public final class AccountViewModel extends BaseViewModel {
    public final AccountRepository repository;
    public String localNumber = "";
    public boolean loyaltyEnabled;

    public AccountViewModel(AccountRepository repository) {
        super(repository);
        this.repository = repository;
        refreshState();
    }

    public String getLocalNumber() {
        return localNumber;
    }

    /** The id of the store the user chose. */
    public String getMemberId() {
        return repository.appComponent.prefManager.getStoreId();
    }

    public void resetState() {
        localNumber = "";
        loyaltyEnabled = false;
    }

    /** Reads the number again, so a number verified meanwhile counts. */
    public void refreshState() {
        localNumber = repository.getVerifiedNumber();
    }
}
