/*
 * Binds a list of inbox messages to three row layouts in a RecyclerView. getItemViewType
 * serializes each message's type with Gson and maps it to an AppInboxWidgetType code.
 * onCreateViewHolder turns that code into a SimpleRichViewHolder, LargeBannerViewHolder or
 * MessageIconViewHolder, and onBindViewHolder fills the row from the message's first content
 * entry. While binding, a row shows a date header only when its formatted date differs from the
 * previous message's, so the list order decides how headers group. The shared messages list and
 * listener are handed to each holder at bind time.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.clevertap.android.sdk.inbox.CTInboxMessageContent
import com.google.gson.Gson
import com.kfc.oman.R
import com.torlevex.notificationcenter.enums.AppInboxWidgetType
import com.torlevex.notificationcenter.enums.CTAppInboxWidgetType
import com.torlevex.notificationcenter.utils.stringutil.AppInboxStringUtils

/**
 * Every dependency is nullable and each null turns off one feature. A null gson makes every row
 * SIMPLE, a null dateFormatter hides headers and leaves times empty, and a null stringHelper stops
 * coupon coloring and hides the CTA button.
 */
class InboxAdapter(
    val gson: Gson?,
    val dateFormatter: DateFormatter?,
    val stringHelper: AppInboxStringUtils?,
    var messages: ArrayList<CTInboxMessage>?,
    var listener: InboxClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return messages?.size ?: 0
    }

    /**
     * The returned code must be one that onCreateViewHolder maps to a holder that onBindViewHolder
     * can cast to InboxMessageViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Gson renders the type as a JSON string literal wrapped in double quotes, so the quotes
        // are stripped before comparing with the plain CTAppInboxWidgetType strings. A null gson
        // gives null here.
        val messageContentType = gson?.toJson(messages?.get(position)?.type)?.let {
            StringUtils.replace(it, "\"", "")
        }

        // Any unmatched value, including null from a missing gson or a null type serialized as the
        // text null, falls back to the SIMPLE layout.
        return when (messageContentType) {
            CTAppInboxWidgetType.SIMPLE.type -> AppInboxWidgetType.SIMPLE.widgetType
            CTAppInboxWidgetType.MESSAGE_ICON.type -> AppInboxWidgetType.MESSAGE_ICON.widgetType
            CTAppInboxWidgetType.CAROUSEL.type -> AppInboxWidgetType.CAROUSEL.widgetType
            CTAppInboxWidgetType.CAROUSEL_IMAGE_ONLY.type -> AppInboxWidgetType.CAROUSEL_IMAGE_ONLY.widgetType
            else -> AppInboxWidgetType.SIMPLE.widgetType
        }
    }

    /**
     * Fills one row in a fixed order: date header decision, holder state, click listeners, then
     * the per-layout content. Only the first CTInboxMessageContent of a message is shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every holder made by onCreateViewHolder must extend
        // InboxMessageViewHolder, or this throws.
        val messageHolder = holder as InboxMessageViewHolder
        val message = messages?.get(position)
        val messageViewListener = listener

        // Stays null, which later hides the header, when the list or the dateFormatter is null, or
        // when the date matches the row above.
        var showDateHeader: String? = null
        val context: Context = messageHolder.itemView.rootView.context
        val messageList = messages
        if (messageList != null) {
            // The first row has no predecessor, so it always gets a header whenever a formatter
            // exists.
            if (position == 0) {
                showDateHeader = dateFormatter?.formatDateHeader(context, messageList[position].date)
            } else {
                val previousPosition = position - 1
                if (previousPosition >= 0) {
                    // Example: if messages 0 and 1 format to the same header text and message 2 to
                    // a different one, row 0 shows its header, row 1 gets null and hides it, and
                    // row 2 shows its own. Both header strings are computed again on every bind.
                    showDateHeader = dateFormatter?.let {
                        val curTimeStamp = messageList[position].date
                        val prevTimeStamp = messages!![previousPosition].date
                        val curHeaderVal = it.formatDateHeader(context, curTimeStamp)
                        val prevHeaderVal = it.formatDateHeader(context, prevTimeStamp)
                        if (curHeaderVal == prevHeaderVal)
                            null
                        else
                            curHeaderVal
                    }
                }
            }
        }

        // The holder keeps the message and listener so its click listeners can read them later.
        messageHolder.message = message
        messageHolder.listener = messageViewListener

        // Only these three holder types expose ivCross. Any other holder gets no button listener.
        val buttonView = when (messageHolder) {
            is SimpleRichViewHolder -> messageHolder.binding.ivCross
            is MessageIconViewHolder -> messageHolder.binding.ivCross
            is LargeBannerViewHolder -> messageHolder.binding.ivCross
            else -> null
        }

        // The button listener receives the holder itself rather than the message, so it reads
        // whatever message the holder is bound to when the click happens.
        buttonView?.setOnClickListener(
            DetailsLabelClickListener(
                11,
                messageHolder,
                stringHelper
            )
        )

        // The whole row is clickable and gets a DeleteItemClickListener, built in the same shape
        // as the button listener.
        messageHolder.itemView.setOnClickListener(
            DeleteItemClickListener(
                8,
                messageHolder,
                stringHelper
            )
        )
        // With no message, only the listeners above are set and no views are filled.
        if (message != null) {
            // Drawables and colors below come from Localizer.getInstance for the row's root
            // context, fetched again at each use.
            val localizerFactory = Localizer.Companion
            val messageContentList: ArrayList<CTInboxMessageContent> = message.inboxMessageContents
            val timeStamp = message.date
            val headerTitle = message.title
            // The branch follows the holder class that onCreateViewHolder chose. No branch exists
            // for other holder types.
            when (messageHolder) {
                is LargeBannerViewHolder -> {
                    // Header visibility is set both ways because holders are recycled; the header
                    // text and its divider view share one visibility.
                    val visibility = if (EmptyStringChecker.isNullOrEmpty(showDateHeader)) View.GONE else View.VISIBLE
                    messageHolder.binding.tvHeader.text = showDateHeader
                    messageHolder.binding.tvHeader.visibility = visibility
                    messageHolder.binding.viewHeader.visibility = visibility

                    // ivCross shows nc_ic_cross for read messages and nc_unread_inbox otherwise.
                    val unreadIcon = if(message.isRead){
                        localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_ic_cross)
                    }else{
                        localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_unread_inbox)
                    }

                    // If the localizer returns no drawable, ivCross keeps the image it already
                    // had.
                    unreadIcon?.let {
                        messageHolder.binding.ivCross.setImageDrawable(it)
                    }


                    // The banner layout sets only the header, the read icon and this image. With
                    // no contents, no image load starts.
                    if (messageContentList.isNotEmpty()) {
                        val content = messageContentList[0]
                        AppUtils.loadImage(
                            messageHolder.binding.ivLargeBanner,
                            messageHolder.itemView.rootView.context,
                            content.media,
                            localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_large_banner_placeholder)
                        )
                    }
                }

                is SimpleRichViewHolder -> {
                    val visibility = if (EmptyStringChecker.isNullOrEmpty(showDateHeader)) View.GONE else View.VISIBLE
                    messageHolder.binding.tvHeader.text = showDateHeader
                    messageHolder.binding.tvHeader.visibility = visibility
                    messageHolder.binding.viewHeader.visibility = visibility

                    val unreadIcon = if(message.isRead){
                        localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_ic_cross)
                    }else{
                        localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_unread_inbox)
                    }

                    unreadIcon?.let {
                        messageHolder.binding.ivCross.setImageDrawable(it)
                    }

                    // The message title goes in first as a fallback, and the first content's title
                    // below overwrites it when a content entry exists.
                    headerTitle?.let {
                        // Coupon coloring is used only when a stringHelper exists and the title
                        // contains curly braces. The static helper is called either way;
                        // stringHelper only gates it.
                        if (stringHelper != null && AppInboxStringUtils.hasCurlyBraces(it)) {
                            messageHolder.binding.tvTitle.text = AppInboxStringUtils.updateCouponCodeWithColoredText(
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context).getColor(R.color.nc_coupon_code_color),
                                it
                            )
                        } else {
                            messageHolder.binding.tvTitle.text = it
                        }
                    }

                    // An empty content list leaves the description, CTA, icon, banner and
                    // title-from-content untouched from an earlier bind.
                    if (messageContentList.isNotEmpty()) {
                        val content = messageContentList[0]
                        // True only when a stringHelper exists and the content title contains
                        // curly braces; nothing else is tested.
                        val containsRTL = if (stringHelper != null) {
                            AppInboxStringUtils.hasCurlyBraces(content.title)
                        } else {
                            false
                        }

                        if (containsRTL) {
                            val coloredTitleText: String = content.title
                            messageHolder.binding.tvTitle.text = AppInboxStringUtils.updateCouponCodeWithColoredText(
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context)
                                    .getColor(com.kfc.oman.R.color.nc_coupon_code_color),
                                coloredTitleText
                            )
                        } else {
                            messageHolder.binding.tvTitle.text = content.title
                        }

                        messageHolder.binding.tvDescription.text = content.message
                        // The CTA shows only when links exist, a stringHelper is present and the
                        // extracted link text is non-empty. Each of those failures hides it.
                        val links = content.links
                        if (links != null) {
                            var linkText: String? = null
                            if (stringHelper != null) {
                                linkText = AppInboxStringUtils.getLinkText(links)
                            }

                            if (EmptyStringChecker.isNullOrEmpty(linkText)) {
                                messageHolder.binding.btnCta.visibility = View.GONE
                            } else {
                                messageHolder.binding.btnCta.text = linkText
                                messageHolder.binding.btnCta.visibility = View.VISIBLE
                            }
                        } else {
                            messageHolder.binding.btnCta.visibility = View.GONE
                        }

                        // This layout never shows the icon, even when the content has one.
                        messageHolder.binding.ivIcon.visibility = View.GONE

                        // The small-banner container is hidden when there is no media URL and
                        // shown before its image load starts.
                        if (EmptyStringChecker.isNullOrEmpty(content.media)) {
                            messageHolder.binding.consSmallBannerBg.visibility = View.GONE
                        } else {
                            messageHolder.binding.consSmallBannerBg.visibility = View.VISIBLE
                            AppUtils.loadImage(
                                messageHolder.binding.ivSmallBanner,
                                messageHolder.itemView.rootView.context,
                                content.media,
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_regular_banner_placeholder)
                            )
                        }
                    }

                    // Time is always written, including when there are no contents; a null
                    // formatter sets the text to null.
                    messageHolder.binding.tvTime.text = dateFormatter?.formatTime(
                        messageHolder.itemView.rootView.context,
                        timeStamp
                    )
                }

                is MessageIconViewHolder -> {
                    // Same header visibility rule as the other layouts, needed again because this
                    // holder is recycled separately.
                    val visibility = if (EmptyStringChecker.isNullOrEmpty(showDateHeader)) View.GONE else View.VISIBLE
                    messageHolder.binding.tvHeader.text = showDateHeader
                    messageHolder.binding.tvHeader.visibility = visibility
                    messageHolder.binding.viewHeader.visibility = visibility

                    val unreadIcon = if(message.isRead){
                        localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_ic_cross)
                    }else{
                        localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_unread_inbox)
                    }

                    unreadIcon?.let {
                        messageHolder.binding.ivCross.setImageDrawable(it)
                    }

                    // As in the rich layout, the message title is only a fallback for the content
                    // title below.
                    headerTitle?.let {
                        if (stringHelper != null && AppInboxStringUtils.hasCurlyBraces(it)) {
                            messageHolder.binding.tvTitle.text = AppInboxStringUtils.updateCouponCodeWithColoredText(
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context).getColor(R.color.nc_coupon_code_color),
                                it
                            )
                        } else {
                            messageHolder.binding.tvTitle.text = it
                        }
                    }

                    if (messageContentList.isNotEmpty()) {
                        val content = messageContentList[0]
                        // Same gate as the rich layout: braces in the content title, checked only
                        // when a stringHelper exists.
                        val containsCurlyBrace = if (stringHelper != null) {
                            AppInboxStringUtils.hasCurlyBraces(content.title)
                        } else {
                            false
                        }

                        if (containsCurlyBrace) {
                            messageHolder.binding.tvTitle.text = AppInboxStringUtils.updateCouponCodeWithColoredText(
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context)
                                    .getColor(com.kfc.oman.R.color.nc_coupon_code_color),
                                content.title
                            )
                        } else {
                            messageHolder.binding.tvTitle.text = content.title
                        }

                        messageHolder.binding.tvDescription.text = content.message
                        // Same three conditions as the rich layout decide whether the CTA button
                        // shows.
                        val links = content.links
                        if (links != null) {
                            var linkText: String? = null
                            if (stringHelper != null) {
                                linkText = AppInboxStringUtils.getLinkText(links)
                            }

                            if (EmptyStringChecker.isNullOrEmpty(linkText)) {
                                messageHolder.binding.btnCta.visibility = View.GONE
                            } else {
                                messageHolder.binding.btnCta.text = linkText
                                messageHolder.binding.btnCta.visibility = View.VISIBLE
                            }
                        } else {
                            messageHolder.binding.btnCta.visibility = View.GONE
                        }

                        // Unlike the rich layout, this one shows the icon when the content has an
                        // icon URL, using the regular banner placeholder.
                        if (EmptyStringChecker.isNullOrEmpty(content.icon)) {
                            messageHolder.binding.ivIcon.visibility = View.GONE
                        } else {
                            messageHolder.binding.ivIcon.visibility = View.VISIBLE
                            AppUtils.loadImage(
                                messageHolder.binding.ivIcon,
                                messageHolder.itemView.rootView.context,
                                content.icon,
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_regular_banner_placeholder)
                            )
                        }

                        // The icon and the media load independently, so a row may show either one,
                        // both or neither.
                        if (EmptyStringChecker.isNullOrEmpty(content.media)) {
                            messageHolder.binding.consSmallBannerBg.visibility = View.GONE
                        } else {
                            messageHolder.binding.consSmallBannerBg.visibility = View.VISIBLE
                            AppUtils.loadImage(
                                messageHolder.binding.ivSmallBanner,
                                messageHolder.itemView.rootView.context,
                                content.media,
                                localizerFactory.getInstance(messageHolder.itemView.rootView.context).getDrawable(R.drawable.nc_regular_banner_placeholder)
                            )
                        }
                    }

                    // Written outside the content check, so even a message with no contents shows
                    // its time.
                    messageHolder.binding.tvTime.text = dateFormatter?.formatTime(
                        messageHolder.itemView.rootView.context,
                        timeStamp
                    )
                }
            }
        }
    }

    /**
     * Maps the code from getItemViewType to a holder. CAROUSEL and SIMPLE share the rich layout,
     * CAROUSEL_IMAGE_ONLY gets the banner layout, and every other code, including MESSAGE_ICON,
     * gets the message-icon layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These two layouts are inflated with attachToRoot false and then bound; RecyclerView
        // attaches the view itself.
        return if (viewType == AppInboxWidgetType.CAROUSEL.widgetType || viewType == AppInboxWidgetType.SIMPLE.widgetType) {
            SimpleRichViewHolder(
                SimpleRichBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.row_inflate_app_inbox_rich_view,
                        parent,
                        false
                    )
                )
            )
        } else if (viewType == AppInboxWidgetType.CAROUSEL_IMAGE_ONLY.widgetType) {
            LargeBannerViewHolder(LargeBannerBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_app_inbox_rich_banner_view, parent, false)
            )
            )
        } else {
            // Both branches build the same MessageIconViewHolder, so an unknown code still gets a
            // valid holder.
            if (viewType == AppInboxWidgetType.MESSAGE_ICON.widgetType) {
                MessageIconViewHolder(
                    MessageIconBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            } else {
                MessageIconViewHolder(
                    MessageIconBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }
}
