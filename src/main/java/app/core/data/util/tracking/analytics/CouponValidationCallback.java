package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.repo.OrderAdpRepo;

import java.util.List;

/**
 * A typed coupon code: once the price config is in, the cart is validated with the code (POST
 * order-service/v20/cart); the answer goes to the coupon view model's couponEvents.
 */
public final class CouponValidationCallback implements ResponseListener<PriceConfigModel> {
    public final CouponViewModel viewModel;
    public final String orderType;
    public final List<CartTable> cartList;
    public final String couponCode;

    public CouponValidationCallback(CouponViewModel viewModel, String orderType, List<CartTable> cartList, String couponCode) {
        this.viewModel = viewModel;
        this.orderType = orderType;
        this.cartList = cartList;
        this.couponCode = couponCode;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        if (!result.isSuccessful() || result.getData() == null) {
            viewModel.failureEvent.setValue(new Event<>(result.getFailureResponse()));
            return;
        }
        CouponRepository repository = viewModel.repository;
        repository.savePriceConfig(result.getData());
        new OrderAdpRepo(repository.appComponent.adpDataManager).callCartValidate(
                CartValidationCallback.buildRequest(repository, result.getData().getPriceConfig(), cartList, couponCode, false),
                validation -> {
                    if (validation.isSuccessful()) {
                        // An applied code becomes the cart's coupon, which the cart reads again when it is shown.
                        if (validation.getData().getCouponApplied() == 1) repository.appComponent.prefManager.setCouponCode(couponCode);
                        viewModel.couponEvents.setValue(new Event<>(validation.getData()));
                    } else {
                        viewModel.failureEvent.setValue(new Event<>(validation.getFailureResponse()));
                    }
                });
    }
}
