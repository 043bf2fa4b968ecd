/*
 * Passes each activity result received through a on to the LoginManager's onActivityResult, along
 * with the callback given at construction.
 */
package app.core.data.util.tracking.analytics

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

class ActivityResultForwarder(
    private val target: LoginManager,
    callback: ResultCallbackProvider,
) : CallbackManagerImpl.a {
    private val callback: ResultCallback = callback

    override fun a(resultCode: Int, intent: Intent?) {
        target.onActivityResult(resultCode, intent, callback)
    }
}
