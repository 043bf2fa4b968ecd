/*
 * Fills a push notification template as soon as it is constructed. The basic keys are set first,
 * then the title, message, colours and icons, all taken from renderer fields.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import com.clevertap.android.pushtemplates.TemplateRenderer

open class PushTemplateBuilder(id: Int, context: Context, renderer: TemplateRenderer) : TemplateBase(id, context, renderer) {

    init {
        setBasicKeys()
        setTitle(renderer.c_3)
        setMessage(renderer.d)
        setBackgroundColor(renderer.r)
        setTitleColor(renderer.h)
        setMessageColor(renderer.i)
        setSmallIcon()
        setLargeIcon(renderer.f)
    }
}
