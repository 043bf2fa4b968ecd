/*
 * Starts a Facebook or Google sign-in from an activity, but only when a Wi-Fi or mobile network is
 * connected. The helper it creates stays in googleHelper or facebookHelper after signIn returns.
 * Without such a network, the listener gets onFailure at once and no helper is created.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.net.ConnectivityManager
import com.facebook.login.LoginManager

class SocialLoginHelper {
    var googleHelper: GoogleSignInHelper? = null
    var facebookHelper: FacebookLoginHelper? = null

    fun signIn(loginMode: String?, clientID: String?, activityContext: BaseActivity, listener: SocialLoginListener) {
        var isWifiConn = false
        var isMobileConn = false
        val cm =
            activityContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every entry of allNetworkInfo is checked for a connected network whose type name is WIFI
        // or MOBILE, ignoring case; any other type does not count.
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
            // The mode must match FACEBOOK or GOOGLE exactly. Any other value, null included,
            // creates no helper, starts nothing and never calls the listener. Only the matching
            // helper field is replaced, and the other keeps any earlier helper.
            if (loginMode == "FACEBOOK") {
                facebookHelper = FacebookLoginHelper(activityContext, FacebookLoginCallback(listener))
            } else if (loginMode == "GOOGLE") {
                googleHelper =
                    GoogleSignInHelper(activityContext, clientID, GoogleLoginCallback(listener, this))
            }
            if (loginMode == "FACEBOOK") {
                val f = facebookHelper
                if (f != null) {
                    // Logging out first keeps an earlier Facebook session from carrying over into
                    // this login. Only read permissions may be asked for here.
                    LoginManager.getInstance().logOut()
                    LoginManager.getInstance().logInWithReadPermissions(activityContext, f.callbackManager, listOf("email"))
                }
            } else if (loginMode == "GOOGLE") {
                val g = googleHelper
                if (g != null) {
                    // The client is signed out before the sign-in intent is started, so the
                    // previous account is not reused silently. The intent uses request code 1, and
                    // the activity receives the result under that code.
                    g.signInClient.signOut()
                    activityContext.startActivityForResult(g.signInClient.signInIntent, 1)
                }
            }
        } else {
            listener.onFailure(1, "")
        }
    }
}
