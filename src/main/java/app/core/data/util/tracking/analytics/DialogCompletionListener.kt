/*
 * Forwards a Facebook WebDialog's result bundle and error unchanged to the login fragment's
 * handleLoginResult.
 */
package app.core.data.util.tracking.analytics

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.WebDialog

class DialogCompletionListener(private val loginFragmentRef: LoginFragment) :
    WebDialog.OnCompleteListener {
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        loginFragmentRef.handleLoginResult(values, error)
    }
}
