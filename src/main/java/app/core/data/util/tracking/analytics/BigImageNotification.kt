/*
 * Builds the remote view for a big-image push notification: the constructor passes renderer values
 * to the shared setters for text, colours and icons, then loads the big image from a URL or hides
 * its slot.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.text.Html
import android.view.View

import com.clevertap.android.pushtemplates.TemplateRenderer
import com.kfc.oman.R

open class BigImageNotification(layoutId: Int, context: Context, renderer: TemplateRenderer) :
  TemplateContentView(layoutId, context, renderer) {
  init {
    this.applyBasicKeys()
    this.applyTitle(renderer.c_3)
    this.applyMessage(renderer.d)
    this.applyBackgroundColor(renderer.r)
    this.applyTitleColor(renderer.h)
    this.applyMessageColor(renderer.i)
    val msgText = renderer.e
    // When this value is non-empty it replaces the message text set above, rendered as HTML.
    if (msgText != null && msgText.isNotEmpty()) {
      this.remoteView.setTextViewText(R.id.msg, Html.fromHtml(msgText, 0))
    }

    this.applySmallIcon()
    val imageUrl = renderer.g
    val remoteView = this.remoteView
    if (imageUrl != null && imageUrl.isNotEmpty()) {
      ImageUtils.loadImageIntoRemoteView(R.id.big_image, imageUrl, remoteView, this.context)
      // The shared failure flag is read right after the load, so a failed download hides the image
      // slot instead of leaving it blank.
      if (ProductKeyUtils.imageLoadFailed) {
        remoteView.setViewVisibility(R.id.big_image, View.GONE)
      }
    } else {
      remoteView.setViewVisibility(R.id.big_image, View.GONE)
    }

    this.applyLargeIcon(renderer.f)
  }
}
