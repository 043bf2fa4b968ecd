package app.core.data.util.tracking.analytics

import com.sydevan.me.App
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel

class MainViewModel(val userSessionHolder: UserSessionHolder) : BaseViewModel(userSessionHolder) {

    /**
     * True while the current time is at or before video_expire_time in epoch milliseconds. When
     * nothing is stored, the built-in default applies.
     */
    fun isVideoValid(): Boolean {
        return System.currentTimeMillis() <=
            userSessionHolder.preferences.store.sharedPreferences.getLong("video_expire_time", 1589523974000L)
    }

    val userLiveData = AddressLiveData<UserModel>()
    val resultLiveData = AddressLiveData<Result<String>>()

    fun trackLanguageSelection() {
        val lang = userSessionHolder.getLanguageCode()
        if (AppInstance.instance == null) {
            AppInstance.instance = AppInstance()
        }
        // Any language code other than En, in any letter case, is logged as Arabic.
        val strValue: String = if (lang.equals("En", ignoreCase = true)) "English" else "Arabic"
        App.firebaseAnalytics.logEvent("select_language", strValue)
    }

    override fun getLanguage(): String {
        return userSessionHolder.getLanguageCode()
    }


}
