/*
 * Handles the checkbox on a pickup store row. Checking an enabled box on a bound row (position not
 * -1) reports that position and its Store to the adapter's listener. Unchecking a row whose Store
 * is still marked selected turns the box back on, so a selected store cannot be cleared from its
 * own box.
 */
package com.sydevan.me.ui.adapter;

import android.widget.CompoundButton;

import com.torlevex.api.model.address.Store;

import java.util.List;

public final class PickupCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PickupStoreAdapter.ViewHolder viewHolder;

    public PickupCheckChangeListener(PickupStoreAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PickupStoreAdapter storeAdapter = (PickupStoreAdapter) this.viewHolder.getBindingAdapter();
        if (isChecked && this.viewHolder.ivCheckbox.isEnabled() && this.viewHolder.getAdapterPosition() >= 0) {
            PickupStoreAdapter.StoreActionListener storeActionListener = storeAdapter.listener;
            List<Store> list = storeAdapter.stores;
            PickupStoreAdapter.ViewHolder viewHolder = this.viewHolder;
            storeActionListener.onStoreChecked(viewHolder.getAdapterPosition(), list.get(viewHolder.getAdapterPosition()));
        } else if (!isChecked && this.viewHolder.getAdapterPosition() >= 0 && storeAdapter.stores.get(this.viewHolder.getAdapterPosition()).isSelected()) {
            // setChecked(true) calls this listener again with isChecked true, so for an enabled
            // box the reversal reports the store to the listener once more.
            this.viewHolder.ivCheckbox.setChecked(true);
        }
    }
}
