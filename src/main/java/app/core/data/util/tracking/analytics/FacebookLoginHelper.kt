package app.core.data.util.tracking.analytics

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

/** Facebook login for the login screen: the callback manager that carries the login result to [callback]. */
class FacebookLoginHelper(@Suppress("UNUSED_PARAMETER") activity: Activity, callback: FacebookLoginCallback) {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }
}
