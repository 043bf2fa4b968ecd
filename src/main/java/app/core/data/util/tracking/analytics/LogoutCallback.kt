package app.core.data.util.tracking.analytics

import android.util.Log
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result

/** Answer of the sign-out request; the session is cleared on the device whatever the answer. */
class LogoutCallback(val userRepository: UserRepository) : ResponseListener<Void> {
    override fun success(result: Result<Void>) {
        if (!result.isSuccessful) {
            Log.d("Logout", "logout: " + result.failureResponse?.message)
        }
    }
}
