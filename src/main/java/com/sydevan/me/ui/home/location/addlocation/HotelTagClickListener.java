/*
 * Forwards a debounced click on the hotel tag row of the address bottom sheet to the sheet's
 * shared onViewClicked, passing the clicked view unchanged.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HotelTagClickListener extends DebouncingOnClickListener {
    public final LocationAddressBottomSheet target;

    public HotelTagClickListener(LocationAddressBottomSheet fragment) {
        this.target = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
