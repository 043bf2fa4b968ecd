package app.core.data.util.tracking.analytics

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/** Google sign-in for the login screen: the client asking for the id token and e-mail, and its result. */
class GoogleSignInHelper(activity: Activity, clientId: String?, private val callback: SignInCallback) {

    interface SignInCallback {
        fun onSignInSuccess(googleSignInAccount: GoogleSignInAccount)
        fun onSignInFailure()
    }

    val signInClient: GoogleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId ?: "").requestEmail().build()
    )

    /** The sign-in screen's answer: the account, or a failure when it was cancelled or refused. */
    fun handleResult(data: Intent?) {
        try {
            callback.onSignInSuccess(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java))
        } catch (e: ApiException) {
            callback.onSignInFailure()
        }
    }
}
