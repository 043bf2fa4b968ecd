package app.core.data.util.tracking.analytics

/**
 * What the inbox rows (InboxAdapter, InboxMessageViewHolder) report to the inbox view (AppInboxView).
 */
interface InboxClickListener {
    /** A message was opened; source is the link it was opened through, null for the row itself. */
    fun onMessageOpened(messageId: String?, source: String?)

    /** The cross of a row was tapped; not immediate lets the row animate out first. */
    fun onMessageRemoved(messageId: String?, immediate: Boolean)

    fun removeMessageAt(index: Int, messageId: String?)

    /** A row was tapped; a row with a link is opened through onLinkClicked instead. */
    fun onMessageClicked(messageId: String?, isLinkPresent: Boolean) {
        if (!isLinkPresent) onMessageOpened(messageId, null)
    }

    fun onLinkClicked(link: String, messageId: String?) {
        onMessageOpened(messageId, link)
    }
}
