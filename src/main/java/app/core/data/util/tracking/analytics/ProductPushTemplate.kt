/*
 * Renders a product push notification from a push-templates TemplateRenderer. The two
 * PendingIntent builders go through DeviceUtils.buildPendingIntent and differ only in the boolean
 * and numeric arguments they pass. The collapsed view always uses the compact layout. The expanded
 * view picks the linear product layout when renderer.E has entries, and falls back to the default
 * template otherwise.
 */
package app.core.data.util.tracking.analytics

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.kfc.oman.R

/**
 * The constructor's extras feed createContentView; the intent builders use the extras passed to
 * each call instead.
 */
class ProductPushTemplate(
    val renderer: TemplateRenderer,
    val extras: Bundle
) : BaseTemplate(
    renderer
) {
    override fun createAlternatePendingIntent(context: Context, extras: Bundle, requestCode: Int): PendingIntent =
        DeviceUtils.buildPendingIntent(context, requestCode, extras, true, 20, renderer)

    override fun createPendingIntent(context: Context, extras: Bundle, requestCode: Int): PendingIntent =
        DeviceUtils.buildPendingIntent(context, requestCode, extras, false, 28, renderer)

    override fun createCollapsedView(context: Context, renderer: TemplateRenderer): RemoteViews =
        CompactTemplateView(context, renderer).view

    override fun createContentView(context: Context, renderer: TemplateRenderer): RemoteViews {

        // A null renderer.E counts as empty and selects the default view.
        return if (renderer.E?.isNotEmpty() == true) {
            ExpandedProductView(
                R.layout.product_display_linear_expanded,
                context,
                extras,
                renderer
            ).view
        } else {
            DefaultTemplateView(context, renderer, extras).view
        }
    }

}
