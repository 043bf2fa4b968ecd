/*
 * Wraps a finished image request's outcome in a ProfilePictureResult and passes it to
 * ProfilePictureView.a. The callback must be a RequestCallbackAdapter whose owner is a
 * ProfilePictureView, or the casts throw.
 */
package app.core.data.util.tracking.analytics

import android.graphics.Bitmap
import com.facebook.login.widget.ProfilePictureView

class ProfilePictureUpdater(
    @JvmField val request: ImageRequest,
    @JvmField val exception: Exception?,
    @JvmField val isCachedRequest: Boolean,
    @JvmField val bitmap: Bitmap?,
    @JvmField val callback: ImageRequest.Callback?
) : Runnable {
    override fun run() {
        val result = ProfilePictureResult(
            request,
            exception,
            isCachedRequest, bitmap
        )
        val profilePictureView = (callback as RequestCallbackAdapter).owner as ProfilePictureView
        ProfilePictureView.a(profilePictureView, result)
    }
}
