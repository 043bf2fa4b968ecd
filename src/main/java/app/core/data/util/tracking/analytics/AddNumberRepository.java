package app.core.data.util.tracking.analytics;

import com.torlevex.api.repo.ProfileAdpRepo;

/** Where the add-number screen sends the new number (profile add-number, then OTP). */
public class AddNumberRepository extends CartSyncHelper {
    public final ProfileAdpRepo profileRepo;

    public AddNumberRepository(AppComponent appComponent) {
        super(appComponent);
        this.profileRepo = new ProfileAdpRepo(appComponent.adpDataManager);
    }

    /** Drops the applied coupon, so the cart is validated again without it. */
    public void clearCouponState() {
        appComponent.prefManager.saveCouponCode("");
    }
}
