package app.core.data.util.tracking.analytics

import com.clevertap.android.sdk.inbox.CTInboxMessage

/**
 * The host of the inbox view (AppInboxView.listener): it marks, deletes and opens the CleverTap
 * messages the view reports.
 */
interface InboxMessageHandler {
    fun messageOpened(messageId: String?)

    fun messageRemoved(messageId: String?)

    fun messageDeleted(messageId: String?)

    fun backPressed()

    fun allMessagesCleared(messages: ArrayList<CTInboxMessage>)

    fun handleMessage(messageId: String)
}
