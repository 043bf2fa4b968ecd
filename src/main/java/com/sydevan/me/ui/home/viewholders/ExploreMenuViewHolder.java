/*
 * Base holder that passes a null item view to BaseViewHolder; only subclasses can construct it.
 */
package com.sydevan.me.ui.home.viewholders;

import app.core.data.util.tracking.analytics.BaseViewHolder;

public class ExploreMenuViewHolder extends BaseViewHolder {
    protected ExploreMenuViewHolder() {
        super(null);
    }
}
