// Stand-in for play-services-wallet (not served): only the members the app calls.
// Billing answers unpaid: every payment sheet comes back cancelled (RESULT_CANCELED) to the
// activity's onActivityResult. Only a test's own call to answerPaidForTest makes the next sheet
// answer RESULT_OK with the given PaymentData JSON.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    private static String paidJsonForTest;

    private AutoResolveHelper() {
    }

    /**
     * Test hook: the next resolveTask answers paid with this PaymentData JSON.
     */
    public static void answerPaidForTest(String paymentDataJson) {
        paidJsonForTest = paymentDataJson;
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        final String paidJson = paidJsonForTest;
        paidJsonForTest = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = null;
            int resultCode = Activity.RESULT_CANCELED;
            if (paidJson != null) {
                data = new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, paidJson);
                resultCode = Activity.RESULT_OK;
            }
            deliver(activity, requestCode, resultCode, data);
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
