/*
 * Receives one page of promotions for the coupon repository. The repository's page field advances
 * only on a successful result with data.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.promotions.PromotionModel;

/** A page of promotions: the next page is remembered on the repository, the result handed to liveData. */
public final class PromotionsCallback implements ResponseListener<PromotionModel> {
    public final CouponRepository repository;
    public final ResultLiveData<Result<PromotionModel>> liveData;

    public PromotionsCallback(CouponRepository repository, ResultLiveData<Result<PromotionModel>> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void success(Result<PromotionModel> result) {
        if (result.isSuccessful() && result.getData() != null) {
            // A failed or empty response leaves page as it was.
            repository.page = result.getData().getNextPage();
        }
        // The result is posted on failure too, so the observer sees errors as well. postValue
        // allows this call from a background thread.
        liveData.postValue(result);
    }
}
