package com.sydevan.me.ui.home.location.addlocation;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


import java.util.Timer;
import java.util.TimerTask;

/**
 * The search field of the location screen: the clear icon follows the text, and typed text is
 * searched as places once typing pauses. Text set from a picked suggestion (isPending) is not
 * searched again.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final LocationFragment fragment;

    public SearchTextWatcher(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.ivCross.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (fragment.searchTimer != null) {
            fragment.searchTimer.cancel();
        }
        if (fragment.isPending) {
            fragment.isPending = false;
            return;
        }
        if (s.length() == 0) {
            fragment.dismissSearchResults();
            return;
        }
        final String query = s.toString();
        fragment.searchTimer = new Timer();
        fragment.searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fragment.presenter.searchPlaces(query);
            }
        }, 500);
    }
}
