package app.core.data.util.tracking.analytics;

/** The order mode state the app keeps while it runs. */
public final class OrderState {
    /** Set once the user has picked another order type on a location screen. */
    public boolean typeChanged;
}
