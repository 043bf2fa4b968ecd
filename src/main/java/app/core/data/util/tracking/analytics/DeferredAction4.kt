/*
 * Packs three unrelated tasks into one Runnable, chosen by the integer kind, with first and second
 * holding arguments whose types depend on kind. Kind 0 recomputes a loyalty-store flag for a home
 * fragment and refreshes its tabs and list. Kind 1 selects a menu category and refreshes the
 * hosting activity. Any other kind logs an analytics event. run casts first and second unchecked,
 * so a caller passing the wrong types for a kind gets a ClassCastException.
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.os.Bundle
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel

// Runs one of several deferred actions, selected by kind.
class DeferredAction4(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = first as HomeFragment
                // The model may be null; the flag then comes out false, because the null check
                // short-circuits before any of its members are read.
                val model = second as AuthResponseModel?
                val activePromotion = fragment.mainViewModel.repository.dataManager.prefManager.preferences
                        .getInt("IS_PELROLIA_ENABLED", 0) == 1 &&
                        fragment.mainViewModel.isLoggedIn() &&
                        model != null && model.isLoyaltyMember && model.isStoreEnabled &&
                        AppConfigHolder.getInstance().config != null &&
                        AppConfigHolder.getInstance().config.storeEnabled &&
                        LoyaltyPrefManager.Instance.loyaltyPrefManager.activeCampaignsData
                            ?.stream()?.anyMatch(ActiveCampaignPredicate(0)) == true
                // The flag is true only when every condition holds, including at least one active
                // campaign matching ActiveCampaignPredicate(0); a null campaign list gives false
                // through the == true comparison.
                PrefManager.getInstance().preferences.edit().putBoolean("Loyalty_store_enable", activePromotion).apply()
                // The tabs are rebuilt first, then the delivery mode is derived from the address,
                // and finally the list is redrawn so it shows the new flag.
                fragment.setupDeliveryTabs(true)
                fragment.updateDeliveryModeFromAddress()
                val adapter = fragment.homeAdapter
                // When homeAdapter is null, the redraw is skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val fragment = first as CustomizeItemsFragmentMenu
                val categoryId = second as String?
                if (fragment.homeActivity != null) {
                    // Both calls run only while the fragment has a hosting activity; otherwise the
                    // selection is dropped without notice.
                    fragment.selectCategory(categoryId)
                    fragment.homeActivity.refresh()
                }
            }
            else -> {
                val eventName = first as String?
                val params = second as Bundle?
                if (!CrashShieldHandler.isObjectCrashing(AnalyticsLogger::class.java)) {
                    // Logging is skipped while the crash handler marks AnalyticsLogger as
                    // crashing, and any throwable is passed to that handler instead of propagating
                    // out of run.
                    try {
                        val context = SdkEnvironment.getApplicationContext()
                        EventLogger(context, null).logEvent(params, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AnalyticsLogger::class.java)
                    }
                }
            }
        }
    }
}
