package app.core.data.util.tracking.analytics;

import android.view.View;

/** The home list's row for a widget type it cannot show: an empty view. */
public final class BlankViewHolder extends BaseViewHolder {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
