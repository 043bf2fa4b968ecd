/*
 * View model for a coupon page. It exposes LiveData for coupon validation, promotions and
 * failures, and it sends analytics for applied coupons, coupon views and offer detail views. Each
 * tracking method reads the store id, and where needed the saved address, from the PrefManager
 * reached through the repository's app component. Each one tags its event with the page name
 * CouponPage.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import android.os.Bundle;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.promotions.CategoryCondition;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.promotions.PromotionModel;

public final class CouponViewModel extends BaseViewModel {
    /**
     * The constructor creates this with no sources attached.
     */
    public final MediatorLiveData<Event<CartValidationResModel>> couponEvents;
    /**
     * The constructor leaves this null, and it stays null until something assigns it.
     */
    public ResultLiveData<Result<CartValidationResModel>> couponLiveData;
    public final MediatorLiveData<PromotionModel> promotions;
    /** Holds the page requests whose results are forwarded to promotions. */
    public final MediatorLiveData<Object> promotionsSource = new MediatorLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();
    public final CouponRepository repository;
    public String screenName;

    public CouponViewModel(CouponRepository couponRepository) {
        super(couponRepository);
        this.promotions = new MediatorLiveData<>();
        this.couponEvents = new MediatorLiveData<>();
        this.repository = couponRepository;
    }

    public final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public final String getCouponCode() {
        // Reads the stored coupon code from preferences instead of from any LiveData here.
        return this.repository.appComponent.prefManager.getCouponCode();
    }

    /**
     * Sends one coupon-applied event to two sinks. Only AnalyticsLogger also gets the saved
     * address. The int and the three strings go to each sink in a different order, so any change
     * here must match both signatures.
     */
    public final void trackCouponApplied(CartValidationResModel cartValidationResModel, int i, String str, String str2, String str3) {
        AppComponent appComponent = this.repository.appComponent;
        SavedAddress savedAddress = appComponent.prefManager.getSavedAddress();
        PrefManager prefManager = appComponent.prefManager;
        String storeId = prefManager.getStoreId();
        String customerId = prefManager.getCustomerId();
        AnalyticsLogger.logCouponApplied(customerId, cartValidationResModel, i, "CouponPage", storeId, savedAddress, str, str2, str3);
        AnalyticsTracker.trackCouponApplied(str2, customerId, str, storeId, i, cartValidationResModel, "CouponPage");
    }

    public final void trackCouponView(String str, String str2, CartValidationResModel cartValidationResModel, String str3) {
        CouponRepository repository = this.repository;
        SavedAddress savedAddress = repository.appComponent.prefManager.getSavedAddress();
        String storeId = repository.appComponent.prefManager.getStoreId();
        // Both sinks get the same page name, strings and store id, with null as the fourth
        // argument. Only AnalyticsLogger also receives the saved address.
        AnalyticsLogger.logCouponView("CouponPage", str, str2, null, savedAddress, storeId, str3);
        AnalyticsTracker.trackCouponView("CouponPage", str, str2, null, storeId, str3);
    }

    public final void trackOfferDetailsView(String str, Deal deal) {
        SavedAddress savedAddress = this.repository.appComponent.prefManager.getSavedAddress();
        Bundle bundle = new Bundle();
        // offerName, EventCategory and EventAction are written only when there is a deal.
        // EventLabel and Source are written in every case.
        if (deal != null) {
            bundle.putString("offerName", deal.getRuleName());
            bundle.putString("EventCategory", "offer");
            bundle.putString("EventAction", "viewOfferDetails");
        }
        bundle.putString("EventLabel", str);
        if (deal != null) {
            // OrderMode defaults to DELIVERY. It changes only when the saved address has no
            // address but does have a store. In that case it takes the store's address sub-type,
            // or the address type if the sub-type is null. For example, a store with sub-type null
            // and type X gives OrderMode X.
            String str2 = "DELIVERY";
            if (savedAddress != null) {
                if (savedAddress.getAddress() == null && savedAddress.getStore() != null) {
                    String addressSubType = savedAddress.getStore().getAddressSubType();
                    Store store = savedAddress.getStore();
                    str2 = addressSubType != null ? store.getAddressSubType() : store.getAddressType();
                }
                bundle.putString("OrderMode", str2);
            } else {
                bundle.putString("OrderMode", "DELIVERY");
            }
            deal.isSupriseCoupon();
            // Only the first condition is reported, as operator and value joined by a comma and a
            // space: operator A with value B gives "A, B".
            if (deal.getCondition() != null && deal.getCondition().size() > 0) {
                bundle.putString("Category", deal.getCondition().get(0).getOperator() + ", " + deal.getCondition().get(0).getValue());
            }
        }
        bundle.putString("Source", "CouponPage");
        AnalyticsLogger.logBundleEvent("viewOfferDetails", "CouponPage", bundle);
    }
}
