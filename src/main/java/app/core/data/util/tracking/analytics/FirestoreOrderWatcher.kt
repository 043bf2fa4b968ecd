package app.core.data.util.tracking.analytics

import android.os.Handler
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment

/**
 * Waits for a placed order's document (user/{userId}/order/{orderId}) in Firestore; the timeout
 * that ends the wait is PendingTask(this, 10), and retryCount counts the retries it asked for.
 */
class FirestoreOrderWatcher(val fragment: CheckOutFragment) {
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    var handler: Handler? = null
    var timeoutRunnable: Runnable? = null
    var eventListner: EventListener<DocumentSnapshot>? = null
    var listenerRegistration: ListenerRegistration? = null
    var maxRetryCount = 2
    var retryCount = 0

    fun removeListener() {
        listenerRegistration?.remove()
        listenerRegistration = null
    }

    fun cancelTimeout() {
        timeoutRunnable?.let { handler?.removeCallbacks(it) }
    }
}
