package com.sydevan.me.ui.home.location.addlocation;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * Observes the menu configuration result for {@link LocationFragment}. When both configurations
 * are known the new one is applied and the host is told whether the menu configuration changed;
 * otherwise the address is confirmed directly.
 */
public final class MenuConfigChangeObserver implements LiveDataObserver {


    public final LocationFragment fragment;

    public final MenuConfigModel menuConfig;


    public final Address address;


    public MenuConfigChangeObserver(LocationFragment fragment, MenuConfigModel menuConfig, Address address) {
        this.fragment = fragment;
        this.menuConfig = menuConfig;
        this.address = address;
    }

    @Override
    public void onChanged(Object o) {
        Event<MenuConfigModel> event = (Event<MenuConfigModel>) o;
        MenuConfigModel model = event.getData();


        // Both ids must be non-null and non-empty; otherwise the new configuration is not applied
        // and the address is confirmed.
        if (menuConfig!=null&&!CartTextFormatter.isEmpty(menuConfig.getMenuConfigId())&&model!=null&&!CartTextFormatter.isEmpty(model.getMenuConfigId())) {
            // The new configuration is applied before the comparison, so it is stored whether or
            // not it changed.
            fragment.viewModel.setMenuConfig(model);
            // Case is ignored; a changed id notifies the host instead of confirming the address.
            if (!menuConfig.getMenuConfigId().equalsIgnoreCase(model.getMenuConfigId())) {
                fragment.host.reloadMenu();
            } else {
                fragment.host.onAddressConfirmed(address, fragment.isForCart ? 1 : fragment.isForCheckout ? 0 : -1);
            }
        } else {
            fragment.host.onAddressConfirmed(address, fragment.isForCart ? 1 : fragment.isForCheckout ? 0 : -1);
        }
    }
}
