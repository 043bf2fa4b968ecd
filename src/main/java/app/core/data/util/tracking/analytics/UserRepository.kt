package app.core.data.util.tracking.analytics

import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.repo.OnBoardingADPRepo

/** The signed-in user's data, read through the app's data holder. */
class UserRepository(val appData: AppComponent) {
    val dataManager: AppComponent get() = appData

    /** The app's data holder as the welcome screen reads its loyalty state. */
    val configHolder: AppComponent get() = appData

    /** The onboarding API (the welcome screen's guest login). */
    val onBoardingRepo = OnBoardingADPRepo(appData.adpDataManager)

    /** Keeps the signed-in user. */
    fun setUser(user: UserModel?) {
        appData.prefManager.saveUser(user)
    }

    /** Reloads the carts of the session (after a language change, a deep link or a long pause). */
    fun refreshSession() {
        appData.currencyHelper.loadCarts()
    }
}
