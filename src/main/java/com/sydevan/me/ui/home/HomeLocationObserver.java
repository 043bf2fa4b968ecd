/*
 * Handles the result of a location validation for the home screen, keeping the address,
 * coordinates and request type of the call that produced it. On success it reloads the menu config
 * and, when no address is saved, may adopt the validated store as the current store. It also
 * starts the menu fetch once per fragment, guarded by the isLoaded flag. On failure it marks the
 * fragment loaded, hides the loader and picks a reaction by failure code: resolving the location
 * again, showing a message or dialog, or keeping the failure until an address is known. Follow-up
 * results go to further observers registered on the fragment's view lifecycle.
 */
package com.sydevan.me.ui.home;

import android.app.Dialog;
import android.view.View;

import com.torlevex.api.model.address.Services;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.location.LocationValidator;

import com.sydevan.me.util.DialogHelper;

import app.core.common.shared.support.util.AddressResultObserver;
import app.core.data.util.tracking.analytics.BaseViewModel;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.common.shared.support.util.HomeDialogAction;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.common.shared.support.util.MenuConfigObserver;
import app.core.common.shared.support.util.StoreRegistrationObserver;

public final class HomeLocationObserver implements LiveDataObserver {
    public final HomeFragment fragment;
    public final String address;
    public final double latitude;
    public final double longitude;
    /**
     * Passed on to fetchMenu and MenuConfigObserver when this result triggers the first menu load.
     */
    public final int requestType;

    public HomeLocationObserver(HomeFragment fragment, String address, double latitude,
                                double longitude, int requestType) {
        this.fragment = fragment;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.requestType = requestType;
    }

    @Override
    public final void onChanged(Object object) {
        String address = this.address;
        double latitude = this.latitude;
        double longitude = this.longitude;
        Result result = (Result) object;
        int currentIndex = HomeFragment.DEFAULT_INDEX;
        HomeFragment fragment = this.fragment;
        if (result.isSuccessful()) {
            // loadMenuConfig runs for every successful result, even one with no data; everything
            // after this needs a LocationValidator payload.
            fragment.mainViewModel.loadMenuConfig();
            if (result.getData() != null) {
                String orderType = fragment.mainViewModel.getOrderType();
                // For delivery the store is not adopted here. Only when no address text was given
                // does it validate the coordinates again, with a null address and a false flag.
                if (orderType.equalsIgnoreCase("DELIVERY")) {
                    if (CartTextFormatter.isEmpty(address)) {
                        fragment.loadLocationValidation(latitude, longitude, null, false);
                    }
                } else {
                    // Starts true, so a store whose services are missing, or an order type outside
                    // the four listed, is still taken over. A listed type whose service value is 0
                    // blocks it, for example DRIVETHRU with getDriveThru() == 0.
                    boolean isStoreAvailable = true;
                    // A store is adopted only when nothing is saved yet, so an existing saved
                    // address is never replaced by this result.
                    if (fragment.mainViewModel.getSavedAddress() == null) {
                        if (((LocationValidator) result.getData()).getStore() != null) {
                            if (((LocationValidator) result.getData()).getStore().getServices() != null) {
                                // The store is only taken over when it offers the selected order mode
                                Services services = ((LocationValidator) result.getData()).getStore().getServices();
                                if (services != null) {
                                    switch (orderType) {
                                        case "STORE":
                                            isStoreAvailable = services.getTak() != 0;
                                            break;
                                        case "DRIVETHRU":
                                            isStoreAvailable = services.getDriveThru() != 0;
                                            break;
                                        case "CARHOP":
                                            isStoreAvailable = services.getCarHop() != 0;
                                            break;
                                        case "DINEIN":
                                            isStoreAvailable = services.getDin() != 0;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            if (isStoreAvailable) {
                                ((LocationValidator) result.getData()).getStore().setAddressSubType(orderType);
                                ((LocationValidator) result.getData()).getStore().setAddressType(orderType);
                                // The address type is first set to the order type, then
                                // overwritten with PICKUP for STORE and CARHOP; the sub type keeps
                                // the order type in every case.
                                if (orderType.equalsIgnoreCase("STORE") || orderType.equalsIgnoreCase("CARHOP")) {
                                    ((LocationValidator) result.getData()).getStore().setAddressType("PICKUP");
                                }
                                HomeViewModel viewModel = fragment.mainViewModel;
                                Store store = ((LocationValidator) result.getData()).getStore();
                                // The store is saved locally before the registration call, and
                                // StoreRegistrationObserver receives the whole result.
                                viewModel.stateHolder.saveStore(store);
                                fragment.mainViewModel.registerStore3(((LocationValidator) result.getData()).getStore(),
                                        false).observe(fragment.getViewLifecycleOwner(),
                                        new StoreRegistrationObserver(fragment, result));
                            }
                        }
                    }
                }
                // isLoaded makes repeated successes trigger the menu fetch only once. The menu
                // config is read now, before fetchMenu, and handed to the observer with the
                // request type.
                if (!fragment.isLoaded) {
                    fragment.isLoaded = true;
                    MenuConfigModel menuConfig = fragment.mainViewModel.getMenuConfig();
                    BaseViewModel baseViewModel = fragment.mainViewModel;
                    int reqType = requestType;
                    baseViewModel.fetchMenu(reqType, "").observe(fragment.getViewLifecycleOwner(),
                            new MenuConfigObserver(fragment, menuConfig, reqType));
                }
            }
        } else {
            // Any failure also counts as loaded, so a later success will not start the menu fetch
            // from this observer.
            fragment.isLoaded = true;
            fragment.host.showLoader(false);
            // Codes 409 and 411 both fall back to onLocationResolved with the same coordinates:
            // 409 passes an empty address and 411 keeps the given one. Codes other than 409, 411,
            // 457 and 400 get nothing beyond the hidden loader.
            if (result.getFailureResponse().getCode() == 409) {
                result.getFailureResponse().getMessage();
                fragment.onLocationResolved(latitude, longitude, "");
            } else if (result.getFailureResponse().getCode() == 411) {
                result.getFailureResponse().getMessage();
                fragment.onLocationResolved(latitude, longitude, address);
            } else if (result.getFailureResponse().getCode() == 457) {
                // For 457, a heading with a non-empty attribute list opens a dialog. A heading
                // with an empty list, or a missing heading or list, only shows the message.
                FailureResponse failureResponse = result.getFailureResponse();
                if (failureResponse.getHeading() != null
                        && failureResponse.getAttributesList() != null) {
                    if (failureResponse.getAttributesList().size() == 0) {
                        fragment.showMessage(failureResponse.getMessage());
                    } else {
                        // Any open loading dialog is closed first, because the same field is
                        // reused to hold the new dialog.
                        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                            fragment.loadingDialog.dismiss();
                        }

                        // The dialog is built only when the activity exists and is not finishing,
                        // and the no-internet view is absent or not visible; otherwise nothing is
                        // shown.
                        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() &&
                                (fragment.rlNoInternetError == null || fragment.rlNoInternetError.getVisibility() != View.VISIBLE)) {
                            fragment.loadingDialog = null;
                            fragment.loadingDialog = new Dialog(fragment.getActivity());
                            DialogHelper.showFridayPrayerDialog(fragment.loadingDialog, failureResponse, fragment.getActivity(), new HomeDialogAction(fragment, 2));
                        }

                    }
                } else {
                    fragment.showMessage(failureResponse.getMessage());
                }
            } else if (result.getFailureResponse().getCode() == 400) {
                // For 400, a missing or empty attribute list or a missing heading goes to
                // handleFailure; only a response that has both is kept for later display.
                if (result.getFailureResponse().getAttributesList() != null) {
                    if (result.getFailureResponse().getAttributesList().size() == 0
                            || result.getFailureResponse().getHeading() == null) {
                        fragment.handleFailure(result.getFailureResponse());
                    } else {
                        FailureResponse failureResponse = result.getFailureResponse();
                        // locationPending and failureResponse hold the failure on the fragment
                        // until an address is available to show it with.
                        fragment.locationPending = true;
                        fragment.failureResponse = failureResponse;
                        // Without address text, the coordinates are reverse-geocoded first and the
                        // result goes to AddressResultObserver along with the stored failure. With
                        // address text, the failure is shown right away.
                        if (CartTextFormatter.isEmpty(address)) {
                            fragment.mainViewModel.reverseGeocode(latitude, longitude)
                                    .observe(fragment.getViewLifecycleOwner(),
                                            new AddressResultObserver(0,
                                                    fragment, failureResponse));
                        } else {
                            fragment.showFailure(address, failureResponse);
                        }
                    }
                } else {
                    fragment.handleFailure(result.getFailureResponse());
                }
            }
        }
    }
}
