/*
 * Receives the ConfigurableProductOption emitted by a configurable radio group and forwards it to
 * the adapter, with the holder's current position and selected config, so the adapter can replace
 * that row's option.
 */
package com.sydevan.me.ui.home.menu.menudetail.viewholders;

import com.sydevan.me.data.model.COnfigItemSelected;
import com.sydevan.me.ui.home.menu.menudetail.CustomizationAdapter;
import com.torlevex.api.model.menu.ConfigurableProductOption;

import androidx.lifecycle.Observer;

public final class ConfigOptionListener implements Observer<Object> {
    public final ConfigurableProductOption option;
    public final CustomizationViewHolder holder;

    public ConfigOptionListener(CustomizationViewHolder helper, ConfigurableProductOption option) {
        this.holder = helper;

        this.option = option;
    }

    @Override
    public final void onChanged(Object o) {

        ConfigurableProductOption selectedProductOptions = (ConfigurableProductOption) o;
        option.setOptions(option.getOptions());

        // Throws ClassCastException unless the holder's callback is a CustomizationAdapter;
        // position and selectedConfig are read when the event arrives, not when the row was bound.
        CustomizationAdapter callback = (CustomizationAdapter) holder.callback;

        callback.replaceConfigurableOption(holder.getAdapterPosition(), holder.selectedConfig, selectedProductOptions);
    }
}
