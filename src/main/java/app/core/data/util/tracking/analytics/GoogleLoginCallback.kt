/*
 * Turns a Google sign-in result into a SocialLoginRequest tagged with medium "GOOGLE" and passes
 * it to the login listener. A failure is reported with code 0 and an empty message.
 */
package app.core.data.util.tracking.analytics

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.torlevex.sociallogin.model.SocialLoginRequest

class GoogleLoginCallback(private val loginPresenter: SocialLoginListener, val loginHelper: SocialLoginHelper) : GoogleSignInHelper.SignInCallback {

    override fun onSignInSuccess(googleSignInAccount: GoogleSignInAccount) {
        val loginRequest = loginHelper.run {
            SocialLoginRequest().apply {
                this.email = googleSignInAccount.email
                this.name = googleSignInAccount.displayName
                this.socialKey = googleSignInAccount.id
                // idToken and the other account fields are copied as they are, so any of them may
                // be null.
                this.token = googleSignInAccount.idToken
                this.medium = "GOOGLE"
            }
        }
        loginPresenter.onSuccess(loginRequest)
    }

    override fun onSignInFailure() {
        loginPresenter.onFailure(0, "")
    }
}
