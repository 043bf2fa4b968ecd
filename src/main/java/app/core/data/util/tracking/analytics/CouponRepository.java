package app.core.data.util.tracking.analytics;

/**
 * Where the coupon screen loads from; page is the next page of promotions to request, -1 once the
 * last one has arrived.
 */
public final class CouponRepository extends CartSyncHelper {
    public int page = 1;

    public CouponRepository(AppComponent appComponent) {
        super(appComponent);
    }
}
