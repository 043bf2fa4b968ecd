/*
 * Runs a deferred action picked by an integer kind, casting target and argument to the types that
 * kind needs, so a caller must pair each kind with matching objects or the cast throws. Kind 0
 * copies deep-link extras from an event's Intent into a HomeFragment, then calls handleDeepLink.
 * Kind 1 passes layout params to CheckOutFragment.applyGoGreenWidth. Every other kind sends a
 * message id to an AppInboxView listener.
 */
package app.core.data.util.tracking.analytics

import android.content.Intent
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.google.android.flexbox.FlexboxLayout
import com.torlevex.api.model.base.Event
import com.torlevex.notificationcenter.ui.customviews.AppInboxView
import com.sydevan.me.data.model.DeepLinkPickupData

// Runs one of several deferred actions, chosen by the task type.
class MultiTaskRunnable(val kind: Int, val target: Any, val argument: Any) :
        Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                val event = argument as Event<*>
                // A null Intent skips this whole branch, including handleDeepLink.
                val data = event.data as Intent?
                if (data != null) {
                    fragment.linkType = data.getIntExtra("linkType", -1)
                    // Type 14 builds pickup deep-link data. Any other value, including the -1
                    // default when the extra is absent, takes the category and product path.
                    if (fragment.linkType == 14) {
                        val submenuId = data.getStringExtra("submenuId") ?: ""
                        // The store id falls back from storeId to sdmStoreNo to sdmStoreno, and
                        // auto-select stays on only when storeId itself is non-empty. For example,
                        // an empty storeId with sdmStoreNo "12" gives "12" with autoSelectStore
                        // false.
                        var autoSelectStore = true
                        var storeId = data.getStringExtra("storeId")
                        if (CartTextFormatter.isEmpty(storeId)) {
                            storeId = data.getStringExtra("sdmStoreNo")
                            if (CartTextFormatter.isEmpty(storeId)) {
                                storeId = data.getStringExtra("sdmStoreno")
                            }
                            autoSelectStore = false
                        }

                        // The reset keeps an earlier productId from carrying over. The id is
                        // passed on as a string, "0" when the extra is absent.
                        fragment.productId = 0

                        if (data.hasExtra("productId")) {
                            fragment.productId = data.getIntExtra("productId", 0)
                        }

                        val pickupDeeplinkData = DeepLinkPickupData(
                                data.getStringExtra("type"),
                                data.getStringExtra("countryId"),
                                storeId,
                                data.getStringExtra("autoApplyCoupon"),
                                data.getStringExtra("extraDetails"),
                                autoSelectStore,
                                submenuId,
                                fragment.productId.toString(),
                                data.getStringExtra("couponHeading"))
                        fragment.deepLinkData = pickupDeeplinkData
                    } else {
                        // Fields here change only when their extra is present, so otherwise
                        // earlier values remain.
                        if (data.hasExtra("category_id")) {
                            fragment.categoryId = data.getIntExtra("category_id", 0)
                        }
                        if (data.hasExtra("product_id")) {
                            fragment.productId = data.getIntExtra("product_id", 0)
                        }
                        // Only types 4 and 9 apply a coupon. An empty coupon still refreshes the
                        // cart count with "".
                        if ((fragment.linkType == 4 || fragment.linkType == 9) && data.hasExtra("autoApplyCoupon")) {
                            val autoApplyCoupon = data.getStringExtra("autoApplyCoupon")
                            if (!CartTextFormatter.isEmpty(autoApplyCoupon)) {
                                fragment.mainViewModel.applyCoupon(autoApplyCoupon)
                                fragment.host.updateCartCount(autoApplyCoupon)
                            } else {
                                fragment.host.updateCartCount("")
                            }
                        }
                    }
                    fragment.handleDeepLink(true)
                }
            }
            1 -> {
                val fragment = target as CheckOutFragment
                val goGreenLinearLayoutParams = argument as FlexboxLayout.LayoutParams
                CheckOutFragment.applyGoGreenWidth(fragment, goGreenLinearLayoutParams)
            }
            // (types 2 to 5 of the release build were ExoPlayer DRM and other library runnables whose
            // classes exist nowhere in the app)
            else -> {
                val appInboxView = target as AppInboxView
                val messageId = argument as String
                // The listener is nullable, and with none attached the message id is dropped.
                appInboxView.listener?.handleMessage(messageId)
            }
        }
    }


}
