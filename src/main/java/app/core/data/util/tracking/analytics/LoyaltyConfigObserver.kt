package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment

/** Observer of the loyalty config; kind 14: the welcome screen hands it to its host (SplashActivity). */
class LoyaltyConfigObserver(val target: Any, val kind: Int) : LiveDataObserver {

    override fun onChanged(value: Any?) {
        if (kind == 14 && value != null) {
            (target as SplashVideoFragment).host?.onLoyaltyConfigLoaded(value as LoyaltyConfigResponse)
        }
    }
}
