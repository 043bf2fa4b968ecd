package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.kfc.oman.R;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.model.config.VALIDATION;
import com.torlevex.api.repo.LocationADPRepo;

/**
 * The location screens' repository: the app component, the store and location lookups, and the
 * app config that the screens observe.
 */
public final class AppConfigWrapper {
    public final AppComponent appComponent;
    public final LocationADPRepo storeApi;
    public final LocationADPRepo locationApi;
    /** Where the selected store's menu and price config are kept. */
    public final AddressRepository configs;
    /** The last reported location's country, city and status, for the next location event. */
    public String lastCountry, lastCity, lastStatus;
    /** The country's texts of the pickup screen. */
    public final Settings settings = new Settings();
    /** The country's texts of the dine-in screen. */
    public final ConfigManager configManager = new ConfigManager();

    public AppConfigWrapper(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.storeApi = new LocationADPRepo(appComponent.adpDataManager);
        this.locationApi = storeApi;
        this.configs = new AddressRepository(appComponent);
    }

    public LiveData<ConfigDbDto> getConfigLiveData() {
        return appComponent.currencyHelper.configData;
    }

    /** Loads the config of the current language again; it arrives on getConfigLiveData. */
    public void retry() {
        appComponent.currencyHelper.loadConfig();
    }

    /** Loads the cart again after the store's menu settings changed. */
    public void openSettings() {
        appComponent.currencyHelper.loadCarts();
    }

    /** Drops the deal and coupon applied to the cart of the store left. */
    public void dismiss() {
        appComponent.getCartStore().reset();
    }

    public String getCountryIsoCode() {
        return PrefManager.getCountryIsoCode();
    }

    public String getAppLanguage() {
        return PrefManager.getLanguage();
    }

    /** The config's message for an empty building name in the address form; "" while there is none. */
    public String getEmptyBuildName() {
        VALIDATION validation = getValidationMessages();
        return validation != null && validation.getEmptyBuildName() != null ? validation.getEmptyBuildName() : "";
    }

    /** The config's message for an empty flat number in the address form; "" while there is none. */
    public String getEmptyFlatName() {
        VALIDATION validation = getValidationMessages();
        return validation != null && validation.getEmptyFlatName() != null ? validation.getEmptyFlatName() : "";
    }

    private VALIDATION getValidationMessages() {
        ConfigDbDto config = appComponent.currencyHelper.getConfig();
        if (config == null || config.getConfigModel() == null || config.getConfigModel().getErrorMessages() == null)
            return null;
        return config.getConfigModel().getErrorMessages().getVALIDATION();
    }

    /** The four texts of the cart-drop dialog that a store with another menu shows (the config's, else the app's): title, */
    public String getAddressHint() {
        return PrefManager.getInstance().preferences.getString("CART_DROP_TITTLE",
                Localizer.getInstance(App.appContext).getString(R.string.cart_drop_title));
    }

    /** message, */
    public String getStoreTitle() {
        return PrefManager.getInstance().preferences.getString("CART_DROP_MESSAGE",
                Localizer.getInstance(App.appContext).getString(R.string.on_changing_to_this_location_menu_price_may_varies));
    }

    /** confirm button */
    public String getSearchHint() {
        return PrefManager.getInstance().preferences.getString("CART_DROP_YES_BUTTON_TXT",
                Localizer.getInstance(App.appContext).getString(R.string.proceed));
    }

    /** and cancel button. */
    public String getStoreSubtitle() {
        return PrefManager.getInstance().preferences.getString("CART_DROP_NO_BUTTON_TXT",
                Localizer.getInstance(App.appContext).getString(R.string.cancel));
    }

    public static final class ConfigManager {
        public final Config config = new Config();
    }

    /** The dine-in table field's hint and helper: the country's dine-in placeholder and note. */
    public static final class Config {
        public String getDineInInstructionsHint() {
            return PrefManager.getInstance().getDineInPlaceholder();
        }

        public String getDineInInstructionsHelper() {
            return PrefManager.getInstance().getDineInNote();
        }
    }

    public static final class Settings {
        public final Labels labels = new Labels();
    }

    /** The pickup instructions field's hint and helper: the country's instruction placeholder and note, else the app's texts. */
    public static final class Labels {
        public String getInstructionsHint() {
            return PrefManager.getInstance().preferences.getString("INSTRUCTION_PLACEHOLDER",
                    Localizer.getInstance(App.appContext).getString(R.string.pickup_instructions_hint));
        }

        public String getInstructionsHelperText() {
            return PrefManager.getInstance().preferences.getString("INSTRUCTION_NOTE",
                    Localizer.getInstance(App.appContext).getString(R.string.pickup_instructions_helper));
        }
    }
}
