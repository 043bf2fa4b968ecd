/*
 * A cart list entry with no data of its own; it only reports the fixed view type 1.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.ICartItem;

public class ExploreMenu implements ICartItem {

    @Override
    public int getItemViewType() {
        return 1;
    }
}
