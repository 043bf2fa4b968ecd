/*
 * Runs one deferred action chosen by kind, casting target and arg to the types that branch needs.
 * Kind 0 focuses the rider feedback comment box, 1 performs a ScheduledAction, and 2 clears in-app
 * purchase query caches for the app's package. Any other kind works on a LoginButton tooltip. The
 * last two branches skip their work for anything ExceptionGuard already tracks, and they report
 * throwables instead of rethrowing them.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.view.View
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.login.widget.LoginButton

/**
 * Runnable that performs one of several deferred actions, selected by [kind], on [target] and [arg].
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any,
    val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val bindingQr = target as RiderFeedbackBinding
                val fragQr = arg as RiderTrackingFeedbackFragment
                // Focus, the cursor and the keyboard are requested only while the comment
                // container is visible; a hidden container leaves the screen unchanged.
                if (bindingQr.commentContainer.visibility == View.VISIBLE) {
                    bindingQr.commentInput.requestFocus()
                    bindingQr.commentInput.isCursorVisible = true
                    fragQr.showKeyboard()
                }
            }

            1 -> {
                val holder = target as ScheduledAction
                Utils.consume(arg)
                holder.perform()
            }

            2 -> {
                val version = target as InAppPurchaseUtils.BillingClientVersion
                val context = arg as Context
                if (!ExceptionGuard.isTracked(
                        InAppPurchaseQueryManager::class.java
                    )
                ) {
                    try {
                        val packageName = context.packageName
                        InAppPurchaseQueryManager.clearCaches(version, packageName)
                    } catch (e: Throwable) {
                        ExceptionGuard.reportCrash(
                            e,
                            InAppPurchaseQueryManager::class.java
                        )
                    }
                }
            }

            else -> {
                val btn = target as LoginButton
                val properties = arg as ToolTipSettings?
                if (!ExceptionGuard.isTracked(btn) && properties != null) {
                    try {
                        if (properties.enabled &&
                            btn.visibility == View.VISIBLE
                        ) {
                            btn.g(properties.content)
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.reportCrash(e, btn)
                    }
                }
            }
        }
    }
}
