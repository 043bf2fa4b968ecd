package com.sydevan.me.ui.home.location.addlocation;

import android.location.Location;
import android.os.Parcelable;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.data.model.BundleWithDependableStepsModel;
import com.sydevan.me.ui.home.menu.menudetail.CustomizationAdapter;
import com.sydevan.me.ui.home.menu.menudetail.viewholders.CustomizationViewHolder;
import com.kfc.oman.R;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.BundleProductOptions;

import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.Localizer;

/**
 * Shared observer whose behavior depends on the {@code mode} given at construction time:
 *
 * <ul>
 *   <li>0: the nearest store result for a device location in {@link DeliveryPickupFragment}</li>
 *   <li>any other mode: dependable bundle steps for a {@link CustomizationViewHolder}</li>
 * </ul>
 */
public final class DeliveryPickupResultObserver implements LiveDataObserver {

    /**
     * The fragment or view holder the observed value is applied to.
     */
    public final Object target;

    /**
     * The device location (mode 0) or the bundle options being customized.
     */
    public final Parcelable argument;

    public final int mode;

    /**
     * Constructs a new shared observer instance.
     *
     * @param target   fragment or view holder the value is applied to
     * @param argument location or bundle options used by the selected mode
     * @param mode     0 for the store result, any other value for bundle steps
     */
    public DeliveryPickupResultObserver(Object target, Parcelable argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {


            // -----------------------------------------------------------------
            // MODE_RESULT
            // -----------------------------------------------------------------
            case 0: {
                DeliveryPickupFragment fragment = (DeliveryPickupFragment) target;

                // In mode 0 the argument must be a Location; it is dereferenced for tracking in
                // several branches.
                Location location = (Location) argument;
                Event<Result<NearestStore>> event = (Event<Result<NearestStore>>) value;
                fragment.hideProgress();

                if (event == null || event.isAlreadyHandled()) return;

                Result<NearestStore> result = event.getData();

                // The result is read without a null check, so an event with null data fails here.
                if (result.isSuccessful()) {
                    NearestStore data = result.getData();
                    if (data != null) {

                        if (fragment.etCityAuto != null) {
                            fragment.etCityAuto.selectById(data.getCityId());
                        }
                        if (fragment.etStoreAuto != null) {
                            fragment.etStoreAuto.selectById(data.getAreaId());
                        }
                        // device location without a matching city or area
                        if (fragment.isUsingMyLocation &&
                                (data.getCityId() == 0 || data.getAreaId() == 0)) {

                            fragment.showStoreNotFoundDialog();
                            fragment.pickupViewModel.reverseGeocode(
                                    5,
                                    "IsNotServiceable",
                                    true,
                                    new LatLng(location.getLatitude(), location.getLongitude()),
                                    "Pickup(Store)"
                            );
                        }

                        // This runs only when the device location matched both a city and an area.
                        if (fragment.isUsingMyLocation &&
                                data.getCityId() != 0 && data.getAreaId() != 0) {
                            fragment.pickupViewModel.reverseGeocode(5, "IsServiceable", true,

                                    new LatLng(location.getLatitude(), location.getLongitude()),
                                    "Pickup(Store)"
                            );
                        }
                        // Set even when no city or area matched.
                        fragment.selectionSource = "UseMyLocation";

                    }
                    else {
                        // The server message is used when present; otherwise the localized
                        // generic message is shown.
                        if (result.getMsg() != null)
                        {
                            fragment.showErrorMessage(result.getMsg());
                        }
                        else {
                            fragment.showErrorMessage(Localizer.getInstance(App.appContext).getString(R.string.txt_something_went_wrong));
                        }

                        // Tracked on every successful result with no data, whether or not the
                        // device location is used.
                        fragment.pickupViewModel.reverseGeocode(
                                5,
                                "IsNotServiceable",
                                true,
                                new LatLng(location.getLatitude(), location.getLongitude()),

                                                    "Pickup(Store)");
                    }
                } else {

                    // The server message is used when present; otherwise the localized
                    // generic message is shown.
                    if (result.getMsg() != null)
                    {
                        fragment.showErrorMessage(result.getMsg());
                    }
                    else {
                        fragment.showErrorMessage(Localizer.getInstance(App.appContext).getString(R.string.txt_something_went_wrong));
                    }
                }

                break;
            }
            default: {
                // Any non-zero mode needs a CustomizationViewHolder target, BundleProductOptions
                // argument and BundleWithDependableStepsModel value, or the casts throw.
                CustomizationViewHolder f = (CustomizationViewHolder) target;

                BundleProductOptions bundleProductOptions = (BundleProductOptions) argument;
                BundleWithDependableStepsModel result = (BundleWithDependableStepsModel) value;
                // Copies the product links from the result into the held options before the
                // adapter refresh reads them.
                bundleProductOptions.setProductLinksList(((BundleProductOptions)
                                                                  result.getBundleProductOptions())
                                                                  .getProductLinksList());
                ((CustomizationAdapter) f.callback).
                                 refreshAfterSelection(
                                                              f.getAdapterPosition(),
                                                              f.selectedConfig,
                                                              (result).getPreviousSteps(),
                                                              (result).getNewSteps(),
                                                              (result).getBundleProductOptions());


                break;

            }
        }
    }
}
