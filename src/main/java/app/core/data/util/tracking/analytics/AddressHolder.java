package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.SavedAddress;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The home screen's repository: the saved address and login state it reads, and the background
 * lookups it runs (disposed with the view model).
 */
public class AddressHolder extends CartSyncHelper {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AddressHolder(AppComponent appComponent) {
        super(appComponent);
    }

    public SavedAddress getSavedAddress() {
        return appComponent.prefManager.getSavedAddress();
    }

    public boolean isLoggedIn() {
        return appComponent.prefManager.isLoggedIn();
    }

    /** The menu config of the selected store, as the country config stored it. */
    public String getMenuConfigId() {
        return appComponent.prefManager.preferences.getString("MENU_CONFIG_ID", "");
    }
}
