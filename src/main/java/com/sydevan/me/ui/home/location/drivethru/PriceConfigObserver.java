package com.sydevan.me.ui.home.location.drivethru;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * Applies a new price config once it arrives, saving the drive-thru address or first asking to
 * confirm a price change.
 */
public final class PriceConfigObserver implements LiveDataObserver {
    public final PriceConfigModel priceConfig;
    public final MenuConfigModel menuConfig;
    public final DriveThruFragment fragment;

    public PriceConfigObserver(DriveThruFragment fragment, PriceConfigModel priceConfig, MenuConfigModel menuConfig) {
        this.fragment = fragment;
        this.priceConfig = priceConfig;
        this.menuConfig = menuConfig;
    }

    @Override
    public void onChanged(Object o) {
        final PriceConfigModel newPriceConfig = (PriceConfigModel) ((Event<?>) o).getData();
        final PriceConfigModel priceConfig = this.priceConfig;
        final MenuConfigModel menuConfig = this.menuConfig;
        final DriveThruFragment fragment = this.fragment;
        // Instructions made only of whitespace are not copied, so any earlier value on the address
        // stays.
        if (fragment.tvDeliveryInstructions != null && fragment.tvDeliveryInstructions.getText() != null
                && fragment.tvDeliveryInstructions.getText().toString().trim().length() > 0) {
            final String deliveryInstructions = fragment.tvDeliveryInstructions.getText().toString();
            fragment.selectedStore.setDeliveryInstructions(deliveryInstructions);
        }
        // Only when both the current and the new price config ids are non-empty can they differ.
        if (priceConfig != null && !CartTextFormatter.isEmpty(priceConfig.getPriceConfig()) && newPriceConfig != null
                && !CartTextFormatter.isEmpty(newPriceConfig.getPriceConfig())) {
            final String priceConfigId = priceConfig.getPriceConfig();
            final String priceConfigIdNew = newPriceConfig.getPriceConfig();
            // A changed price config with items in the cart needs the user's confirmation first
            if (!priceConfigId.equalsIgnoreCase(priceConfigIdNew) && fragment.cartItems != null && fragment.cartItems.size() > 0) {
                DriveThruFragment.proceedWithMenu(fragment, false, menuConfig);
                return;
            }
        }
        // The same price config, ignoring case, an empty cart or a missing price config saves the
        // address straight away as a drive-thru type with source code 5.
        fragment.viewModel.setMenuConfig(menuConfig);
        fragment.hideKeyboard();
        fragment.selectedStore.setAddressType("DRIVETHRU");
        fragment.selectedStore.setAddressSubType("DRIVETHRU");
        fragment.viewModel.registerStore2(fragment.selectedStore, 5, fragment.selectionSource);
    }
}
