package app.core.data.util.tracking.analytics;

import android.view.View;

/** The change-country sheet's done button: hands the country picked in the list to the sheet. */
public final class ConfirmActionClickListener implements View.OnClickListener {
    public final int kind;
    public final CountryPickerCallback callback;
    public final CountryListAdapter adapter;

    public ConfirmActionClickListener(int kind, CountryPickerCallback callback, CountryListAdapter adapter) {
        this.kind = kind;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        callback.onCountrySelected(adapter.getSelectedCountry());
    }
}
