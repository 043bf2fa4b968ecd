/*
 * A Lottie listener that receives a Throwable. It stops and hides the prep-time animation only
 * while the sheet is added and visible, then shows the static prep-time image whenever the model's
 * image URL is non-empty.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import com.airbnb.lottie.LottieListener
import com.torlevex.api.model.config.CheckoutPrepTextModel

class CheckoutPrepLoadListener(
    val sheet: NonDeliveryCheckoutSheet,
    val dataModel: CheckoutPrepTextModel
) : LottieListener<Throwable> {

    override fun onResult(result: Throwable) {
        if (sheet.isAdded() && sheet.isVisible()) {
            sheet.binding.prepTimeLayout.prepTimeAnimation.cancelAnimation()
            sheet.binding.prepTimeLayout.prepTimeAnimation.setVisibility(View.GONE)
        }
        if (!CartTextFormatter.isEmpty(dataModel.timeImageUrl)) {
            sheet.binding.prepTimeLayout.prepTimeImage.setVisibility(View.VISIBLE)
        }
    }
}
