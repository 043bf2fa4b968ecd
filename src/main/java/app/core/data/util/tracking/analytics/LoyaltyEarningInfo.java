package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.ICartItem;

/** The cart's row of loyalty points the order would earn, with the text of its info popup. */
public final class LoyaltyEarningInfo implements ICartItem {
    public final int points;
    public final String description;

    public LoyaltyEarningInfo(int points, String description) {
        this.points = points;
        this.description = description;
    }

    @Override
    public int getItemViewType() {
        return ICartItem.LOYALTY_POTENTIAL_EARNING_WIDGET;
    }
}
