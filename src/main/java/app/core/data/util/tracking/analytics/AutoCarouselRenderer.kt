/*
 * Builds an auto-flipping image carousel notification on top of BigImageNotification, all in init:
 * optional HTML message text first, then the flip interval from renderer.N, then one image view
 * per entry of renderer.k added to the view flipper.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.kfc.oman.R

class AutoCarouselRenderer(context: Context, renderer: TemplateRenderer) :
    BigImageNotification(R.layout.auto_carousel, context, renderer) {
    init {
        val message = renderer.e
        // Null or empty text leaves R.id.msg as the layout set it.
        if (message != null && message.length > 0) {
            remoteViews.setTextViewText(
                R.id.msg,
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            )
        }
        val interval: Int = renderer.N
        remoteViews.setInt(R.id.view_flipper, "setFlipInterval", interval)
        val length: Int = this.renderer.k!!.size
        for (i in 0 until length) {
            val flipperView = RemoteViews(
                this.context.packageName,
                R.layout.image_view
            )
            TemplateUtils.loadImageInto(
                R.id.fimg,
                this.renderer.k!![i],
                flipperView,
                this.context
            )

            // While ProductKeyUtils.skipImage is set, the view just built is not added to the
            // flipper.
            if (!ProductKeyUtils.skipImage) {
                remoteViews.addView(R.id.view_flipper, flipperView)
            } else {
                com.clevertap.android.pushtemplates.a.a("Skipping Image in Auto Carousel.")
            }
        }
    }
}
