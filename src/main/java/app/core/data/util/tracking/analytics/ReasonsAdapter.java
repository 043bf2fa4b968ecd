package app.core.data.util.tracking.analytics;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.List;

/** The feedback reasons of the reason dropdown, one text row each. */
public final class ReasonsAdapter extends ArrayAdapter<String> {

    public ReasonsAdapter(Context context, List<String> reasons) {
        super(context, android.R.layout.simple_spinner_dropdown_item, reasons);
    }
}
