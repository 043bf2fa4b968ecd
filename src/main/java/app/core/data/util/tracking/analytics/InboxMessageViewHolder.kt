/*
 * Handles a tap on an inbox message by reporting the click and, when the message carries a link,
 * forwarding that link to the listener. The URL comes from the first content item's actionUrl. The
 * fallback text comes from the first link object's url.android.text. That text is read only when
 * an AppInboxStringUtils instance is passed, and the instance is not otherwise used. The message
 * id goes to both listener calls.
 */
package app.core.data.util.tracking.analytics

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.torlevex.notificationcenter.utils.stringutil.AppInboxStringUtils
import org.json.JSONException

public open class InboxMessageViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
    public var message: CTInboxMessage? = null
    public var listener: InboxClickListener? = null

    public companion object {
        const val TYPE_DEFAULT: Int = 0

        @JvmStatic
        fun bindMessage(clickListener: InboxClickListener, message: CTInboxMessage, appInboxStringUtils: AppInboxStringUtils?) {
            val messageContentList = message.inboxMessageContents
            // Example: links [{"url":{"android":{"text":"Open"}}}] gives "Open". A url object
            // without android or text gives "". A missing url key, a missing links array or null
            // string utils gives null.
            val linkText = appInboxStringUtils?.let { appInboxStringUtils ->
                messageContentList?.firstOrNull()?.links
                    ?.optJSONObject(0)
                    ?.let { linkObj ->
                        try {
                            linkObj
                                .takeIf { it.has("url") }
                                ?.getJSONObject("url")
                                ?.let { urlObj ->
                                    urlObj
                                        .takeIf { it.has("android") }
                                        ?.getJSONObject("android")
                                        ?.takeIf { it.has("text") }
                                        ?.getString("text")
                                        ?: ""
                                }
                        } catch (e: JSONException) {
                            // A JSON error, such as url not being an object, is logged and leaves
                            // the link text null.
                            BundleFactory.logJsonError(e, StringBuilder("Unable to get Link URL with JSON - "), "InboxMessageViewHolder")
                            null
                        }
                    }
            }
            // True only when the list is non-null and non-empty and its first item's actionUrl is
            // not empty by StringUtils.isEmpty.
            val isLinkPresent = messageContentList?.run {
                isNotEmpty() && !StringUtils.isEmpty(messageContentList[0].actionUrl)
            } == true
            // The click is always reported first, whether or not a link follows.
            clickListener.onMessageClicked(message.messageId, isLinkPresent)
            // A non-empty actionUrl wins over the link text. If actionUrl is empty and linkText is
            // null, the function returns without calling onLinkClicked.
            if (isLinkPresent || !StringUtils.isEmpty(linkText)) clickListener.onLinkClicked(
                if (!StringUtils.isEmpty(messageContentList[0].actionUrl)) messageContentList[0].actionUrl else linkText ?: return,
                message.messageId
            )
        }
    }
}
