package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

/**
 * Handles click actions on autocomplete suggestions.
 *
 * <p>When a suggestion is tapped, it puts the primary text of the selected
 * {@link AutocompletePrediction} into the search field and asks the presenter
 * to resolve its place id.</p>
 *
 */
public final class AutocompleteItemClickListener  implements AdapterView.OnItemClickListener {

    public final LocationFragment fragment;

    public AutocompleteItemClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Request type and pending flag are set before setText, so text watchers triggered by it
        // see the selection state.
        fragment.requestType =  3;
        AutocompletePrediction item = (AutocompletePrediction) parent.getAdapter().getItem(position);
        fragment.isPending = true;
        fragment.etSearchAddress.setText(item.getPrimaryText(null));
        // Places the cursor at the end of the inserted text.
        fragment.etSearchAddress.setSelection(item.getPrimaryText(null).length());
        fragment.dismissSearchResults();
        // Resolves the place only after the result list is dismissed.
        fragment.presenter.fetchPlace(item.getPlaceId());
    }
}
