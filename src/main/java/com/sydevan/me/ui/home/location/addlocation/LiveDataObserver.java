/*
 * A single Observer whose type code picks one of two unrelated reactions, with target and argument
 * cast to match. Type 0 receives the user model returned after a country change on the carhop
 * screen. It logs the confirm event and hides the loader, and on success it saves the country,
 * refreshes the flag, clears the cart and re-subscribes to status updates. Any other type takes an
 * order Event for a TrackOrderViewModel. It publishes the event's OrderInfo and requests the
 * current status for the given order id, routing the result through the view model's address
 * mediator.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.OrderSatusModel;
import com.torlevex.api.repo.OrderAdpRepo;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CarhopStateObserver;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.NoOpObserver;
import androidx.lifecycle.Observer;
import app.core.data.util.tracking.analytics.OrderHistoryObserver;
import app.core.data.util.tracking.analytics.OrderStatusListener;
import app.core.data.util.tracking.analytics.TrackOrderStore;
import app.core.data.util.tracking.analytics.TrackOrderViewModel;
import androidx.lifecycle.MediatorLiveData;
import app.core.data.util.tracking.analytics.ResultLiveData;

public final class LiveDataObserver  implements Observer<Object> {
   /**
    * Does nothing by itself; registering it with observeForever keeps the mediator active, because
    * a MediatorLiveData only listens to its sources while it has an active observer.
    */
   private static final NoOpObserver KEEP_ACTIVE_OBSERVER = new NoOpObserver();
   /**
    * A value of 0 selects the carhop country-change branch, and every other value selects the
    * order-tracking branch.
    */
   public final int type;
   /**
    * For type 0 this is a CarhopFragment with a CountrySpecificValidation argument; otherwise it
    * is a TrackOrderViewModel with an order id String. A mismatch throws ClassCastException in
    * onChanged.
    */
   public final Object target;
   public final Object argument;

   @Override
   public final void onChanged(Object obj) {
      switch (this.type) {
         case 0:
            CarhopFragment carhopFragment = (CarhopFragment) this.target;
            CountrySpecificValidation countrySpecificValidation  = ((CountrySpecificValidation) this.argument);
            UserModel userModel = (UserModel) obj;
            LocationViewModel carhopViewModel = carhopFragment.viewModel;
            // The event is logged before the null check, so it is recorded whether or not the
            // country change succeeded.
            carhopViewModel.logEvent(false, carhopViewModel.getScreenName(), countrySpecificValidation.getCountry(),
                    "ChangeCountryOnPickup", "Confirm");
            // The loader is hidden on both the success path and the failure path.
            carhopFragment.hideLoader();
            if (userModel != null) {
               carhopFragment.isMapSearchPending = true;
               PrefManager.saveCountryName(countrySpecificValidation.getCountry());
               KFCAutoCompleteView etCityAuto = carhopFragment.etCityAuto;
               String homeImageUrl = AppComponent.getInstance().prefManager.getHomeImageUrl();
               // The flag name is built from the stored home image URL and the current ISO country
               // code.
               etCityAuto.setCountryFlag(CheckoutHelper.buildCountryFlagName(homeImageUrl, PrefManager.getCountryIsoCode()));
               carhopFragment.callback.onCartCleared();
               carhopFragment.isFirstLoad = false;
               carhopFragment.viewModel.checkForDropCart();
               // Removing the existing observers first keeps repeated runs of this branch from
               // attaching a second CarhopStateObserver, which would deliver every status update
               // twice.
               carhopFragment.viewModel.getStatusLiveData().removeObservers(carhopFragment.getViewLifecycleOwner());
               carhopFragment.viewModel.getStatusLiveData().observe(carhopFragment.getViewLifecycleOwner(),
                       new CarhopStateObserver(carhopFragment,1));
               return;
            } else {
               // A null user model is treated as failure, so only an error message is shown and no
               // country, flag or cart state changes.
               carhopFragment.showMessage(carhopFragment.getString(R.string.txt_something_went_wrong));
               return;
            }
         default:
            TrackOrderViewModel orderStatusViewModel = (TrackOrderViewModel) this.target;
            String orderId = (String) this.argument;
            Event event = (Event) obj;
            // A null event is ignored and the current status subscription is left in place.
            if (event != null) {
               // The event's data is cast to OrderInfo and wrapped in a new Event; data of any
               // other type throws here.
               orderStatusViewModel.getOrderStatusEvent().setValue(new Event<>((OrderInfo) event.getData()));
               TrackOrderStore orderStatusStore = orderStatusViewModel.store;
               // The store's ping counter is reset to 1 before the new status request is made.
               orderStatusStore.pingCount = 1;
               ResultLiveData<Result<OrderSatusModel>> oldStatusLiveData = orderStatusViewModel.getStatusLiveData();
               MediatorLiveData<Object> mediatorLiveData = orderStatusViewModel.getAddressLiveData();
               // The old status source is detached from the address mediator first, so it no
               // longer feeds the mediator while the new request is pending.
               mediatorLiveData.removeSource(oldStatusLiveData);
               ResultLiveData statusLiveData = orderStatusViewModel.getStatusLiveData();
               // The listener gets the store, the order id and the status LiveData it should
               // publish the result into.
               orderStatusStore.orderRepo.getCurrentOrderStatus(orderId, new OrderStatusListener(orderStatusStore, orderId, statusLiveData));
               orderStatusViewModel.setStatusLiveData(statusLiveData);
               // The status source is added back with a feedback LiveDataObserver of type 12, so
               // status results flow through the mediator again.
               mediatorLiveData.addSource(orderStatusViewModel.getStatusLiveData(), new com.sydevan.me.ui.feedback.LiveDataObserver(orderStatusViewModel, 12));
               // observeForever has no lifecycle owner, so this registration stays until it is
               // removed explicitly.
               mediatorLiveData.observeForever(KEEP_ACTIVE_OBSERVER);
               return;
            }
            return;
      }
   }

   /**
    * The arguments map in order to type, target and argument.
    */
   public LiveDataObserver(int i, Object obj, Object obj2) {
      this.type = i;
      this.target = obj;
      this.argument= obj2;
   }
}
