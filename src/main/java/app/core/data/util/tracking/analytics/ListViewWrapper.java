/*
 * Wraps a ListView, passing it to the ListViewBase constructor and also keeping it in a field of
 * its own.
 */
package app.core.data.util.tracking.analytics;

import android.widget.ListView;

public final class ListViewWrapper extends ListViewBase {
    public final ListView listView;

    public ListViewWrapper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
