package app.core.data.util.tracking.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.facebook.FacebookException
import com.facebook.login.LoginClient

class SocialLoginHelper {
    var googleHelper: GoogleSignInHelper? = null
    var facebookHelper: FacebookLoginHelper? = null

    /**
     * Sign-in only starts when a Wi-Fi or mobile network is connected; otherwise the listener gets
     * failure code 1. Any loginMode other than FACEBOOK or GOOGLE, including null, starts nothing.
     */
    fun signIn(loginMode: String?, clientID: String?, activityContext: BaseActivity, listener: SocialLoginListener) {
        var isWifiConn = false
        var isMobileConn = false
        val cm =
            activityContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (info in cm.allNetworkInfo) {
            if (info.typeName.equals(
                    "WIFI",
                    ignoreCase = true
                ) && info.isConnected
            ) isWifiConn = true
            if (info.typeName.equals(
                    "MOBILE",
                    ignoreCase = true
                ) && info.isConnected
            ) isMobileConn = true
        }
        if (isWifiConn || isMobileConn) {
            if (loginMode == "FACEBOOK") {
                facebookHelper = FacebookLoginHelper(activityContext, FacebookLoginCallback(listener))
            } else if (loginMode == "GOOGLE") {
                googleHelper =
                    GoogleSignInHelper(activityContext, clientID, GoogleSignInCallback(listener, this))
            }
            if (loginMode == "FACEBOOK") {
                if (facebookHelper != null) {
                    // Logging out first keeps an earlier Facebook session from carrying over into
                    // this login.
                    FacebookLoginManager.getInstance().logOut()
                    val loginManager = FacebookLoginManager.getInstance()
                    val permissions = listOf("email")
                    // Only read permissions are allowed here; a publish or manage permission
                    // throws FacebookException.
                    for (permission in permissions) {
                        if (FacebookLoginManager.isPublishPermission(permission)) {
                            throw FacebookException(
                                TextConcat.concat(
                                    "Cannot pass a publish or manage permission (",
                                    permission,
                                    ") to a request for read authorization"
                                )
                            )
                        }
                    }
                    val config = LoginConfig(permissions)
                    Log.w(
                        FacebookLoginManager.TAG,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
                    )
                    val request: LoginClient.Request = loginManager.createLoginRequest(config)
                    loginManager.startLogin(FacebookLoginManager.ActivityStartDelegate(activityContext), request)
                }
            } else if (loginMode == "GOOGLE") {
                val g = googleHelper
                if (g != null) {
                    // Signing out first keeps the previous Google account from being reused
                    // silently.
                    g.signInClient.signOut()
                    // Request code 1 identifies this result in the activity's onActivityResult.
                    activityContext.startActivityForResult(g.signInClient.signInIntent, 1)
                }
            }
        } else {
            listener.onFailure(1, "")
        }
    }
}
