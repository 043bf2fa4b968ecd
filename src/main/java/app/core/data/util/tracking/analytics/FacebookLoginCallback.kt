package app.core.data.util.tracking.analytics

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.torlevex.sociallogin.model.SocialLoginRequest

/**
 * Turns a Facebook login into the app's social login request (the profile's e-mail and name, the
 * user id as social key, the access token); an empty medium marks it as Facebook.
 */
class FacebookLoginCallback(private val listener: SocialLoginListener) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken
        val request = GraphRequest.newMeRequest(token) { profile, _ ->
            listener.onSuccess(SocialLoginRequest().apply {
                email = profile?.optString("email")
                name = profile?.optString("name")
                socialKey = token.userId
                this.token = token.token
                medium = ""
            })
        }
        request.parameters = Bundle().apply { putString("fields", "id,name,email") }
        request.executeAsync()
    }

    override fun onCancel() {
        listener.onFailure(0, "")
    }

    override fun onError(error: FacebookException) {
        listener.onFailure(0, error.message ?: "")
    }
}
