/*
 * Reacts to a LiveData emission after a country switch, choosing its branch by the int kind given
 * at construction. On the dine-in and addresses paths the emitted value is the updated user: null
 * shows a generic error, while a user saves the new country code to preferences, then reloads and
 * re-observes that screen's data. The pickup kind ignores the value and only reloads tabs. The
 * validation is read only on the user-update paths, so the two-argument constructor, which passes
 * null, suits only kind 4.
 */
package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.onboarding.UserModel;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseViewModel;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.FragmentObserver;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.ResultObserver;

/**
 * Handles the user update after a country switch; type 0 targets DineInFragment, type 4
 * DeliveryPickupFragment (the country's config), any other value MyAddressesFragment, and a
 * mismatched target throws ClassCastException on the cast.
 */
public final class CountryChangeObserver implements LiveDataObserver {
    /**
     * Chosen once at construction and never changed, so every emission this observer gets takes
     * the same branch.
     */
    public final int type;
    public final BaseFragment target;
    /**
     * Gives the country code saved on success and, for kind 0, the destination country in the
     * tracking call; it must be non-null for every kind except 4.
     */
    public final CountrySpecificValidation validation;

    public CountryChangeObserver(BaseFragment target, CountrySpecificValidation validation, int type) {
        this.type = type;
        this.target = target;
        this.validation = validation;
    }

    /** Kind 4: the pickup screen reloads its order-mode tabs when the country's config changes. */
    public CountryChangeObserver(DeliveryPickupFragment target, int type) {
        this(target, null, type);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                DineInFragment fragment = (DineInFragment) target;
                UserModel userModel = (UserModel) obj;
                BaseViewModel viewModel = fragment.pickupViewModel;
                // Tracking runs before the null check, so the event is sent on both success and
                // failure; the previous country comes from the view model and the new one from the
                // validation.
                viewModel.trackCountryChange(false, viewModel.getSelectedCountry(), validation.getCountry(), "ChangeCountryOnPickup", "Confirm");
                // Progress is hidden before the branch so that neither outcome leaves the spinner
                // showing.
                fragment.hideProgress();
                if (userModel != null) {
                    fragment.countryChanged = true;
                    PrefManager prefManager = AppComponent.getInstance().prefManager;
                    prefManager.setCountryCode(validation.getCountry());
                    KFCAutoCompleteView etCityAuto = fragment.etCityAuto;
                    // The flag is built from the code just written, read back from preferences,
                    // plus the current language, so it shows the new country.
                    String countryCode = AppComponent.getInstance().prefManager.getCountryCode();
                    etCityAuto.setCountryFlag(CheckoutHelper.getCountryFlag(countryCode, AppComponent.getInstance().prefManager.getLanguage()));
                    // The callback is told of the change and stores are fetched again for the new
                    // country before the config observer is swapped.
                    fragment.callback.onCountryChanged();
                    fragment.pickupViewModel.fetchStores();
                    // A new observer is registered on every successful switch, bound to the view
                    // lifecycle, in place of the view's earlier ones.
                    fragment.pickupViewModel.getConfigLiveData().removeObservers(fragment.getViewLifecycleOwner());
                    fragment.pickupViewModel.getConfigLiveData().observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 3));
                } else {
                    fragment.showMessage(fragment.getString(R.string.txt_something_went_wrong));
                }
                return;
            }
            case 4:
                ((DeliveryPickupFragment) target).loadTabs();
                return;
            default: {
                MyAddressesFragment fragment = (MyAddressesFragment) target;
                UserModel userModel = (UserModel) obj;
                // As in type 0, progress is hidden whether or not the update succeeded.
                fragment.hideProgress();
                if (userModel != null) {
                    PrefManager prefManager = AppComponent.getInstance().prefManager;
                    prefManager.setCountryCode(validation.getCountry());
                    // The sync status is set to FAILURE before the selected addresses are passed
                    // to syncAddresses; the selection is cleared only after that call, and then
                    // the address list is refreshed.
                    AppComponent.getInstance().prefManager.setAddressSyncStatus(Result.Status.FAILURE);
                    fragment.viewModel.syncAddresses(fragment.selectedAddresses);
                    fragment.selectedAddresses.clear();
                    fragment.viewModel.refreshAddresses();
                    // Each call gives a new query LiveData, so the one observed last is kept and
                    // released before the next is observed.
                    if (fragment.savedAddressesData != null) {
                        fragment.savedAddressesData.removeObservers(fragment.getViewLifecycleOwner());
                    }
                    fragment.savedAddressesData = fragment.viewModel.addressRepository.getAddressesLiveData();
                    fragment.savedAddressesData.observe(fragment.getViewLifecycleOwner(), new ResultObserver(fragment, 8));
                    // The config observer is replaced the same way as in kind 0, here with
                    // observer code 8.
                    fragment.viewModel.getConfigLiveData().removeObservers(fragment.getViewLifecycleOwner());
                    fragment.viewModel.getConfigLiveData().observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 8));
                } else {
                    fragment.showMessage(fragment.getString(R.string.txt_something_went_wrong));
                }
                return;
            }
        }
    }
}
