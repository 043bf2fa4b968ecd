/*
 * Handles the result of submitting written feedback. An unhandled event hides the loader. A
 * successful 200 response then clears the form and shows the feedback result; otherwise the
 * failure message is shown if there is one.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result

internal class RiderTrackingFeedbackFragmentSubmitUserFeedbackClosure(val fragment: RiderTrackingFeedbackFragment): (Event<Result<*>>?) -> Unit {
    override fun invoke(data: Event<com.torlevex.api.model.base.Result<*>>?) {
        if (data != null && !data.isAlreadyHandled) {
            fragment.hideLoader()
            val res = data.data
            if (res!!.isSuccessful && res.statusCode == 200) {
                fragment.resetFeedbackForm()
                fragment.showFeedbackResult(false, true)
            } else {
                if (res.failureResponse != null)
                    fragment.showError(res.failureResponse.message)
            }
        }
    }

}
