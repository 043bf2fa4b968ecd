/*
 * Wraps a LargeBannerBinding and hands its root view to InboxMessageViewHolder.
 */
package app.core.data.util.tracking.analytics

class LargeBannerViewHolder(val binding: LargeBannerBinding): InboxMessageViewHolder(binding.root) {
}
