package app.core.data.util.tracking.analytics

/**
 * This adds no behaviour beyond exposing the message icon row binding.
 */
class MessageIconViewHolder(val binding: MessageIconBinding): InboxMessageViewHolder(binding.root) {
}
