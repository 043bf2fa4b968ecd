/*
 * Fills a product display notification: title and message are bound through the
 * ExpandedProductView helpers, then non-empty renderer.i and renderer.h values are parsed as
 * colors, with black as fallback, for the message and title text.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.os.Bundle
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.kfc.oman.R

class DefaultTemplateView(context: Context, renderer: TemplateRenderer, extras: Bundle) :
    ExpandedProductView(R.layout.product_display_template, context, extras, renderer) {
    init {
        bindTitle(titleText)
        bindMessage(messageText)

        val message = renderer.i
        if (message != null && message.length > 0) {
            remoteViews.setTextColor(R.id.msg, TemplateUtils.parseColor(message, "#000000"))
        }

        val title = renderer.h
        if (title != null && title.length > 0) {
            remoteViews.setTextColor(butterknife.R.id.title, TemplateUtils.parseColor(title, "#000000"))
        }
    }
}
