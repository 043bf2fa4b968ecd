/*
 * Reports a placed order to several analytics sinks. It stops quietly when the result is missing,
 * failed, lacks data or payment, or used either excluded payment method. Otherwise it reads
 * currency, user, saved address and the stored coupon code from preferences, sends them on, and
 * clears the coupon code.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

public final class OrderSuccessListener implements ResponseListener<OrderInfo> {
    public final AddressHolder owner;
    public final String source;

    public OrderSuccessListener(AddressHolder owner, String source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void success(Result<OrderInfo> result) {
        if (result == null) return;
        if (!result.isSuccessful()) return;
        if (result.getData() == null || result.getData().getPayment() == null) {
            return;
        }
        AddressHolder this_ = owner;
        // Cash on delivery and Google Pay orders are not reported here
        if (result.getData().getPayment().getPaymentMethodId() == this_.appComponent.prefManager.getCashOnDelivery() ||
                result.getData().getPayment().getPaymentMethodId() == this_.appComponent.prefManager.preferences.getInt("GOOGLE_PAY_ID", 5)) {
            return;
        }

        OrderInfo orderInfo = result.getData();
        AppComponent component = this_.appComponent;
        // getClass() acts only as a null check: it throws NullPointerException when currencyHelper
        // is null, since getPreferenceValue is static and doesn't use the instance.
        component.currencyHelper.getClass();
        OrderEventReporter.reportOrder(orderInfo, CurrencyHelper.getPreferenceValue(), component.prefManager.getUserId());

        SavedAddress savedAddress = component.prefManager.getSavedAddress();
        component.currencyHelper.getClass();
        String currencyValue = CurrencyHelper.getPreferenceValue();
        String couponCodeEvent = component.prefManager.getString("couponCodeEvent", "");

        AnalyticsLogger.logPurchase(this.source, orderInfo, currencyValue, couponCodeEvent, savedAddress);

        component.currencyHelper.getClass();
        AnalyticsEvents.sendPurchase(source, orderInfo, CurrencyHelper.getPreferenceValue(),
                component.prefManager.getString("couponCodeEvent", ""));

        component.currencyHelper.getClass();
        PurchaseEventReporter.reportPurchase(this_.getOwnerContext(), orderInfo, CurrencyHelper.getPreferenceValue());

        // Cleared only after every reporter above has read it, so a later order without a coupon
        // sends an empty code.
        PrefUtils.putString(component.prefManager.preferences, "couponCodeEvent", "");
    }
}
