package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.checkout.PaymentListener;
import com.sydevan.me.util.DialogHelper;

/**
 * The button of a checkout notice; kind picks what it does: 3 opens onboarding to verify the number
 * for the payment method named by data (e.g. "COD").
 */
public final class CheckoutAction implements DialogHelper.DialogActionListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public CheckoutAction(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onPositive() {
        if (kind == 3) {
            ((PaymentListener) target).fragment.host.openOnBoardingForCheckout((String) data, true);
        }
    }

    @Override
    public void onNegative() {
    }
}
