// Stand-in for play-services-wallet (not served): only the members the app calls.
// No payment sheet exists here: the task it returns carries the request to AutoResolveHelper.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Activity activity;
    private final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * Never completes with data by itself: the sheet is shown (and answered) through
     * AutoResolveHelper.resolveTask.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forCanceled();
    }
}
