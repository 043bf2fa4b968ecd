/*
 * Builds the small zero-bezel notification layout. The text data is bound first. The big image is
 * then loaded when an image value exists and hidden otherwise, and it is also hidden after loading
 * while the ProductKeyUtils flag is on.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.view.View
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.kfc.oman.R

class ZeroBezelNotificationView(context: Context, templateRenderer: TemplateRenderer) :
    PushTemplateLayout(R.layout.cv_small_zero_bezel, context, templateRenderer) {
    init {
        bindData(templateRenderer.d)
        if (!templateRenderer.g.isNullOrEmpty()) {
            ImageLoader.loadImage(
                R.id.big_image,
                templateRenderer.g,
                remoteView,
                appContext
            )
            if (ProductKeyUtils.isEnabled) remoteView.setViewVisibility(
                R.id.big_image,
                View.GONE
            )
        } else {
            remoteView.setViewVisibility(R.id.big_image, View.GONE)
        }
    }
}
