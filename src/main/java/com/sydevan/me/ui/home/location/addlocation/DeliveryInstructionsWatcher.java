/*
 * Reacts to edits of the delivery instructions field of DeliveryPickupFragment by recoloring its
 * proceed button and clearing the instructions error after each change.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.text.Editable;
import android.text.TextWatcher;

import com.kfc.oman.R;

/**
 * Watches delivery instruction input, updates the proceed button background and clears errors.
 */
public final class DeliveryInstructionsWatcher implements android.text.TextWatcher {
    public final DeliveryPickupFragment fragment;

    public DeliveryInstructionsWatcher(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // keep empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        int length = s.length();

        DeliveryPickupFragment f = fragment;
        // The red background needs both a selected store and non-empty text; otherwise the other
        // color is used, and the button is enabled either way.
        if(f.selectedStore!=null && length>0){
            f.btnPickupProceed.setEnabled(true);
            f.btnPickupProceed.setBackgroundResource(R.color.red_cart_back);

        }else{
            f.btnPickupProceed.setEnabled(true);
            f.btnPickupProceed.setBackgroundResource(R.color.login_select_back_color);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the error on every edit, including one that empties the field.
        fragment.tilDeliveryInstructions.setError(null);
    }
}
