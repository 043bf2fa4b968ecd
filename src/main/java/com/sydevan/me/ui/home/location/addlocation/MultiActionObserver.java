/*
 * Handles one LiveData value according to the mode fixed at construction, casting target and
 * argument to the types that mode needs, so a mismatched mode and target fails with a
 * ClassCastException. Mode 0 finishes a country change in DeliveryPickupFragment; on a non-null
 * result it saves the country, refreshes the flag and reloads stores. Mode 1 expands a
 * CustomizationCustomRadioGroup past its visible limit. Any other mode re-requests an order's
 * status into TrackOrderViewModel and republishes the incoming event.
 */
package com.sydevan.me.ui.home.location.addlocation;

import app.core.data.util.tracking.analytics.NoOpObserver;

import com.sydevan.me.ui.custonviews.CustomizationCustomRadioGroup;
import com.sydevan.me.ui.feedback.FeedbackObserver;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.OrderSatusModel;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.OrderStatusListener;
import app.core.data.util.tracking.analytics.PickupStateObserver;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.TrackOrderStore;
import app.core.data.util.tracking.analytics.TrackOrderViewModel;

/**
 * Shared observer whose behavior depends on the {@code mode}: 0 applies a country change in
 * {@link DeliveryPickupFragment}, 1 adds the remaining product views to a
 * {@link CustomizationCustomRadioGroup}, any other mode refreshes the order status of a
 * {@link TrackOrderViewModel}.
 */
public final class MultiActionObserver implements LiveDataObserver {


    public final int mode;


    public final Object target;

    public final Object  argument;

    /**
     * Static, so every instance registers the same object, and LiveData ignores a repeated
     * observeForever of an observer it already holds; refreshes do not pile up observers.
     */
    private static final NoOpObserver KEEP_ACTIVE_OBSERVER = new NoOpObserver();

    public MultiActionObserver(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0: {
                DeliveryPickupFragment f = (DeliveryPickupFragment) target;

                CountrySpecificValidation countryData = (CountrySpecificValidation) argument;
                UserModel result = (UserModel) value;
                // Tracking happens before the result is checked, so the change is logged with the
                // selected and new country even when the update fails.
                f.pickupViewModel.trackCountryChange(false,f.pickupViewModel.getSelectedCountry(),countryData.getCountry(),"ChangeCountryOnPickup", "Confirm");

                f.hideProgress();
                // A null result shows the generic error and leaves the saved country unchanged.
                if (result != null && f.pickupViewModel != null) {
                    f.showAllStores = true;

                    AppComponent.get().prefManager.saveCountryName(countryData.getCountry());

                    f.etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(AppComponent.get().prefManager.getHomeImageUrl(), AppComponent.get().prefManager.getCountryIsoCode()));
                    f.host.onPickupCancelled();
                    // With shouldUseLocation off, the next mode-0 store event in
                    // DeliveryPickupListObserver does not ask for location permission.
                    f.shouldUseLocation = false;
                    f.pickupViewModel.reloadStores();
                    // Each successful change adds another observer to the country LiveData, tied
                    // to the view lifecycle, in place of the view's earlier ones.
                    f.pickupViewModel.getCountryLiveData().removeObservers(f.getViewLifecycleOwner());
                    f.pickupViewModel.getCountryLiveData().observe(f.getViewLifecycleOwner(), new PickupStateObserver(f, 1));


                } else {
                    f.showErrorMessage(f.getString(R.string.txt_something_went_wrong));

                }
                break;
            }
            case 1: {
                CustomizationCustomRadioGroup f = (CustomizationCustomRadioGroup) target;
                BundleProductOptions bundleproductoptions = (BundleProductOptions) argument;

                Event<?> event = (Event<?>) value;
                Object result = event.getData();
                if (result != null) {
                    // Removes the last child, then appends products from index getMaxVisibleItems
                    // to the end; with a limit of 3 and 5 links, products 3 and 4 are added.
                    f.removeViewAt(f.getChildCount() - 1);
                    for (int k = f.getMaxVisibleItems(); k < f.getFirstBundleOptions().getProductLinksList().size(); k++) {
                        f.addView(f.createProductView(f.getFirstBundleOptions().getProductLinksList().get(k)));
                    }
                    // Selection is reapplied after the new views exist, so they reflect the given
                    // bundle options.
                    f.setSelectionOfBundleProductViews(bundleproductoptions);
                }
                break;

            }
            default: {
                TrackOrderViewModel f = (TrackOrderViewModel) target;
                String orderNo = (String) argument;

                Event event = (Event) value;
                ResultLiveData<Result<OrderSatusModel>> old = f.getStatusLiveData();

                // The old source is detached before adding; MediatorLiveData.addSource throws if
                // the same LiveData is added again with a different observer.
                f.getAddressLiveData().removeSource(old);

                // request the current status into the same source and observe it again
                ResultLiveData newStatusLiveData = f.getStatusLiveData();
                TrackOrderStore store = f.store;
                OrderStatusListener callback = new OrderStatusListener(store, orderNo, newStatusLiveData);
                // The listener gets the same LiveData that is then stored and observed, so the
                // status response reaches the source added below.
                store.orderRepo.getCurrentOrderStatus(orderNo, callback);
                f.setStatusLiveData(newStatusLiveData);

                f.getAddressLiveData().addSource(newStatusLiveData, new FeedbackObserver(f, 12));
                // Keeps the address data active with one shared permanent observer.
                f.getAddressLiveData().observeForever(KEEP_ACTIVE_OBSERVER);

                // The incoming event is forwarded unchanged once the refresh has been started.
                f.getOrderStatusEvent().setValue(event);

                break;
            }
        }
    }
}
