/*
 * After a reorder, leaves the current screen and routes to the cart, or, for mode 1, stores the
 * order's address in preferences and opens checkout with the order total.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.HomeFragment;
import com.google.gson.Gson;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.reorder.ReorderResponse;

public final class ReorderRunnable implements Runnable {

  public final HomeFragment fragment;
  public final int mode;
  public final ReorderResponse response;

  public ReorderRunnable(HomeFragment fragment, int mode, ReorderResponse response) {
    this.fragment = fragment;
    this.mode = mode;
    this.response = response;
  }

  @Override public void run() {
    if(null == fragment.getActivity() || null== fragment.getView())return;

    // Back navigation happens first in every mode, before the new destination is opened.
    fragment.fragmentHost.onBackClicked();
    if(mode != 1)
      fragment.fragmentHost.navigateToCart();
    else{
      CartSyncHelper cartSyncHelper = fragment.referenceModel.stateHolder;
      // remember the address of the reordered order
      if (response != null && response.getAddress() != null) {
        SavedAddress address = new SavedAddress();
        address.setAddress(response.getAddress());
        // Address type picks the delivery type: DELIVERY 2, PICKUP 1, DINEIN 4; any other type
        // leaves it unset but still saves the address.
        if (response.getAddress().getAddressType().equalsIgnoreCase("DELIVERY")) {
          address.setDeliveryType(2);
        } else if (response.getAddress().getAddressType().equalsIgnoreCase("PICKUP")) {
          address.setDeliveryType(1);
          // For pickup and dine-in the store takes the address id, so the saved store points at
          // the chosen location.
          response.getStore().setId(response.getAddress().getAddressId());
          response.getStore().setAddressSubType(response.getAddress().getAddressSubType());
          address.setStore(response.getStore());
        } else if (response.getAddress().getAddressType().equalsIgnoreCase("DINEIN")) {
          address.setDeliveryType(4);
          response.getStore().setId(response.getAddress().getAddressId());
          address.setStore(response.getStore());
        }
        // Saved as JSON under reorder_address; apply writes asynchronously.
        cartSyncHelper.appComponent.prefManager.preferences.edit()
            .putString("reorder_address", new Gson().toJson(address)).apply();
      }
      // The total comes from CheckoutHelper over the response amounts; mode is passed through, and
      // the last argument is empty.
      fragment.fragmentHost.navigateToCheckout(CheckoutHelper.getTotalAmount(response.getAmounts()),mode,"");
    }
  }
}
