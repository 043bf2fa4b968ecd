/*
 * Runs search-suggestion queries through the Android Filter framework. performFiltering, on the
 * filter's worker thread, queries the host adapter and packs the cursor and its count into
 * FilterResults. publishResults, on the UI thread, hands a new cursor back to the adapter. The
 * host is stored as a SuggestionsHost but cast at each use, so it must be both a
 * SearchSuggestionsAdapter and a BaseCursorAdapter.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    public final SuggestionsHost host;

    public SuggestionsFilter(SuggestionsHost host) {
        this.host = host;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        return ((SearchSuggestionsAdapter) host).convertToString((Cursor) obj);
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) host;
        Cursor cursor = null;
        // A null constraint becomes an empty string, so the query always receives a string.
        final String string = (charSequence == null) ? "" : charSequence.toString();
        final View searchView = adapter.searchView;
        // A query runs only when both the search view and its window are visible. Otherwise the
        // results are empty.
        if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                final Cursor result = adapter.querySuggestions(adapter.searchable, string);
                cursor = result;
                if (result != null) {
                    // The count is read here, on the worker thread, and its value discarded.
                    result.getCount();
                    cursor = result;
                }
            } catch (RuntimeException ex) {
                // A failed query is logged and treated as having no results rather than
                // propagating.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", (Throwable) ex);
                cursor = null;
            }
        }
        final FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            // With no cursor, the results report count 0 and null values.
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        final SuggestionsHost suggestionsHost = host;
        final Cursor current = ((BaseCursorAdapter) suggestionsHost).cursor;
        final Object values = filterResults.values;
        // Null values keep the current cursor, and the same cursor is never passed back to
        // changeCursor.
        if (values != null && values != current) {
            ((SearchSuggestionsAdapter) suggestionsHost).changeCursor((Cursor) values);
        }
    }

    public interface SuggestionsHost {
    }
}
