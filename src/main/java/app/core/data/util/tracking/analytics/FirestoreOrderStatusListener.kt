package app.core.data.util.tracking.analytics

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

/**
 * The placed order's Firestore document holds the fields of the retry answer (NoonpayRetryData)
 * and is read the same way: a payment link ends the wait and opens the payment page, lightning pay
 * ends it and the order goes on as placed; otherwise the wait goes on until the next change or
 * the timeout.
 */
class FirestoreOrderStatusListener(private val watcher: FirestoreOrderWatcher) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (value == null || !value.exists()) return
        val url = value.getString("noonpayRedirectionUrl")
        val lightningPay = value.getBoolean("lightningPayEnable") == true
        if (url.isNullOrEmpty() && !lightningPay) return
        watcher.cancelTimeout()
        watcher.removeListener()
        val checkOut = watcher.fragment
        checkOut.hideProgress()
        val data = checkOut.checkoutData ?: return
        if (!url.isNullOrEmpty()) {
            checkOut.listener.openPaymentPage(url, data.orderPlaced.orderInfo.getOrderId(), checkOut.loyaltyEarnEstimate)
        } else {
            checkOut.onOrderPlaced(data)
        }
    }
}
