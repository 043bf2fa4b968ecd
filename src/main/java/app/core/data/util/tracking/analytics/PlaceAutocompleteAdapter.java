/*
 * A dropdown adapter for place predictions that draws each prediction as one line of plain text.
 * Its filter leaves the list unchanged, so the rows shown are always the predictions the adapter
 * was given.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

/** The place suggestions under the location screen's search field: one line per prediction
 * (its main text). */
public final class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> {

    public PlaceAutocompleteAdapter(Context context, List<AutocompletePrediction> predictions) {
        // The same platform layout is inflated in getView, so a recycled row has the same TextView
        // root that the cast there expects.
        super(context, android.R.layout.simple_dropdown_item_1line, predictions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one and only replaces its text.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        ((TextView) view).setText(getItem(position).getPrimaryText(null));
        return view;
    }

    /** The predictions already match the typed text, so the field's own filter keeps them all. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Only the count is set and values stays null, so the filter never drops or adds a
                // prediction.
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Redraws the rows already held by the adapter.
                notifyDataSetChanged();
            }
        };
    }
}
