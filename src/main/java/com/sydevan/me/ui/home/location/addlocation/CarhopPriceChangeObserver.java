package com.sydevan.me.ui.home.location.addlocation;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * Observes the price configuration result within {@link CarhopFragment}. With valid delivery
 * instructions the selection is marked as a carhop pickup; when the price configuration changed
 * and the cart has items the fragment handles the change, otherwise the menu configuration is
 * applied and the selection is submitted.
 */
public final class CarhopPriceChangeObserver implements LiveDataObserver {


    public final CarhopFragment fragment;

    public final PriceConfigModel priceConfig;
    public final MenuConfigModel menuConfig;


    public CarhopPriceChangeObserver(CarhopFragment fragment, PriceConfigModel priceConfig,MenuConfigModel menuConfig) {
        this.fragment = fragment;
        this.priceConfig = priceConfig;
        this.menuConfig = menuConfig;
    }

    @Override
    public void onChanged(Object o) {
        Event<PriceConfigModel> event = (Event<PriceConfigModel>) o;
        PriceConfigModel model = event.getData();

        // saveDeliveryInstructions runs twice here, once discarded and once tested, so any side
        // effect it has happens twice per event.
        fragment.saveDeliveryInstructions();
        boolean valid;
        if (fragment.saveDeliveryInstructions()) {
            fragment.selectedStore.setAddressType("PICKUP");
            fragment.selectedStore.setAddressSubType("CARHOP");
            valid = true;
        } else {
            valid = false;
        }

        if (valid) {
            fragment.selectedStore.setAddressType("PICKUP");
            fragment.selectedStore.setAddressSubType("CARHOP");

            // Only when both the stored and the new price configuration are non-null and non-empty
            // can they differ; otherwise the selection is applied and submitted like an unchanged one.
            if(priceConfig!=null&& !CartTextFormatter.isEmpty(priceConfig.getPriceConfig())&&model!=null&&!CartTextFormatter.isEmpty(model.getPriceConfig())) {
                // The comparison ignores case, so values differing only in letter case count as
                // unchanged.
                if (!priceConfig.getPriceConfig().equalsIgnoreCase(model.getPriceConfig())) {

                    // A changed price configuration with an empty or null cart falls through and
                    // is applied directly, like an unchanged one.
                    if (fragment.cartItems != null && fragment.cartItems.size() > 0) {

                        // Returns early so the menu configuration is not applied and the selection
                        // is not submitted before the fragment handles the change.
                        CarhopFragment.handleMenuConfigChange(fragment, false, menuConfig);
                        return;
                    }
                }
            }
            fragment.viewModel.setMenuConfig(menuConfig);
            fragment.refreshCartState();
            // Submits with the fixed value 1 and the fragment's current selection source.
            fragment.viewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource);
        } else {
            // Shows the view model's error only when the instructions fail to save; the store's
            // address type is left untouched.
            fragment.tilDeliveryInstructions.setError(fragment.viewModel.getEmptyCarNoError());
        }
    }



}
