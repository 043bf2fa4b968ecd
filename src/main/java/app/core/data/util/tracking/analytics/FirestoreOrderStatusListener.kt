package app.core.data.util.tracking.analytics

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

/**
 * The placed order's Firestore document arrived before the timeout: the wait ends and the order
 * goes on as placed.
 */
class FirestoreOrderStatusListener(private val watcher: FirestoreOrderWatcher) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (value == null || !value.exists()) return
        watcher.cancelTimeout()
        watcher.removeListener()
        val checkOut = watcher.fragment
        checkOut.hideProgress()
        checkOut.checkoutData?.let { checkOut.onOrderPlaced(it) }
    }
}
