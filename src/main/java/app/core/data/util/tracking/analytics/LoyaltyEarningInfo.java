package app.core.data.util.tracking.analytics;

/** The cart's row of loyalty points the order would earn, with the text of its info popup. */
public final class LoyaltyEarningInfo {
    public final int points;
    public final String description;

    public LoyaltyEarningInfo(int points, String description) {
        this.points = points;
        this.description = description;
    }
}
