package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.torlevex.api.listener.NetworkCallback;
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse;
import com.torlevex.api.model.base.Result;

/** Where the progressive coupons of the cart are loaded from (GET promotion-service/v20/promotion/progressive). */
public final class ProgressiveCouponRepository extends CartSyncHelper {

    public ProgressiveCouponRepository(AppComponent appComponent) {
        super(appComponent);
    }

    public String getCartId() {
        return appComponent.prefManager.getCartId();
    }

    /** The progressive coupons for the order type of the saved address; cartId only names the cart they are for. */
    public LiveData<Result<ProgressiveCouponResponse>> getProgressiveCoupons(String cartId) {
        ResultLiveData<Result<ProgressiveCouponResponse>> result = new ResultLiveData<>();
        appComponent.getApiClient().apiClient.getProgressiveCoupon(getAddressQuery(appComponent.prefManager.getSavedAddress()))
                .enqueue(new NetworkCallback<ProgressiveCouponResponse>() {
                    @Override
                    public void onResponse(Result<ProgressiveCouponResponse> response) {
                        result.postValue(response);
                    }
                });
        return result;
    }
}
