/*
 * Keeps a reference to a LocationFragment so it can be passed wherever a
 * LocationAddressBottomSheet.AddressSheetListener is expected; it adds no behaviour of its own.
 */
package com.sydevan.me.ui.home.location.addlocation;

public final class AddressSheetCallback
                implements
                LocationAddressBottomSheet.AddressSheetListener {
    public final LocationFragment fragment;


    public AddressSheetCallback(LocationFragment fragment) {
        this.fragment = fragment;
    }
}
