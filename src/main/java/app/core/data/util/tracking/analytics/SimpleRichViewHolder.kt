package app.core.data.util.tracking.analytics

/**
 * This adds no behaviour beyond exposing the simple rich row binding.
 */
class SimpleRichViewHolder(val binding: SimpleRichBinding): InboxMessageViewHolder(binding.root) {
}
