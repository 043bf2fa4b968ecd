/*
 * Shows a horizontal list of products; each item has an image, a title and an optional video
 * player, all sized to a third of itemWidth. Binding comes in two forms. With an empty payload
 * list, the whole item is laid out. With an ImageReload payload, only the image and the video are
 * reloaded. setupVideo releases any previous player on the view and builds a new ExoPlayer when
 * the product has a video URL. It starts playback only if layoutManager reports the item as fully
 * visible. Item clicks read the products list, log analytics events and ask the home fragment's
 * host to open the product.
 */
package com.sydevan.me.ui.home.adapters

import app.core.data.util.tracking.analytics.AnalyticsEvents

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.sydevan.me.App
import com.sydevan.me.data.model.ImageReload
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.HomeWidgetsAdapter
import com.sydevan.me.ui.home.viewholders.WhatsNewViewHolder
import com.sydevan.me.util.GlideWrapper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.kfc.oman.R
import com.torlevex.api.model.homeresponse.Product
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.BaseViewHolder
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CouponEventTracker
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.BestSellerDiffCallback
import app.core.data.util.tracking.analytics.VideoPlaybackListener
import app.core.data.util.tracking.analytics.ViewInflater

class WhatsNewAdapter(val itemWidth: Int, val host: WhatsNewHost?) :
    ListAdapter<Product, RecyclerView.ViewHolder>(BestSellerDiffCallback()) {
    /**
     * Clicks index this list by adapter position, while binding uses getCurrentList(). Both must
     * hold the same products in the same order, or a click opens a different item than the one
     * shown.
     */
    val products: ArrayList<Any> = ArrayList()
    /**
     * While this is null, videos are prepared but never set to play when ready.
     */
    var layoutManager: LinearLayoutManager? = null

    interface WhatsNewHost

    /**
     * Sizes the image to a third of itemWidth; for example, 900 gives (900 * 0.33).toInt() = 297
     * pixels.
     */
    override fun onBindViewHolder(holderWhatsNewBadge: RecyclerView.ViewHolder, position: Int) {

        val holder: ViewHolder = holderWhatsNewBadge as ViewHolder
        val dummyProducts: List<Product> = getCurrentList()
        holder.ivImage!!.requestLayout()
        holder.ivImage!!.getLayoutParams().width = (itemWidth * 0.33).toInt()
        holder.tvTitle!!.setText(dummyProducts[position].getName_en())
        loadImage(holder.ivImage!!, dummyProducts[position].getMediaUrl())
        setItemMargin(holder.container!!, position)
    }

    override fun onBindViewHolder(
        holderWhatsNewBadge: RecyclerView.ViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        val holder: ViewHolder = holderWhatsNewBadge as ViewHolder
        val dummyProducts: List<Product> = getCurrentList()
        // Payloads are handled only when the first one is an ImageReload. Each ImageReload entry
        // reloads the image and rebuilds the video, so two such entries set the video up twice.
        if (payloads?.size!! > 0) {
            if (payloads[0] is ImageReload)
                for (i in payloads.indices) {
                    if (payloads[i] is ImageReload) {
                        loadImage(holder.ivImage!!, dummyProducts[position].getMediaUrl())
                        setupVideo(
                            (holder.pvVideo)!!, (holder.ivImage)!!, position
                        )
                    }
                }
        }
        // An empty payload list means a full bind: widths, title, image and video are all set
        // again.
        if (payloads.size === 0) {
            holder.container!!.requestLayout()
            holder.ivImage!!.getLayoutParams().width = (itemWidth * 0.33).toInt()
            holder.pvVideo!!.getLayoutParams().width = (itemWidth * 0.33).toInt()

            holder.tvTitle!!.setText(dummyProducts[position].getName_en())
            loadImage(holder.ivImage!!, dummyProducts[position].getMediaUrl())
            setupVideo(holder.pvVideo!!, holder.ivImage!!, position)
        }
        // The start margin is applied in both the payload and the full-bind paths.
        setItemMargin(holder.container!!, position)
    }

    /**
     * Every item uses the same layout, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            ViewInflater.inflate(parent, R.layout.item_whats_new_change, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View?) : BaseViewHolder(view!!) {
        @JvmField
        @BindView(R.id.iv_image)
        var ivImage: AppCompatImageView? = null

        @JvmField
        @BindView(R.id.pv_video)
        var pvVideo: PlayerView? = null

        @JvmField
        @BindView(R.id.tv_title)
        var tvTitle: AppCompatTextView? = null

        @JvmField
        @BindView(R.id.tv_order)
        var tvOrder: AppCompatImageView? = null

        @JvmField
        @BindView(R.id.container)
        var container: ConstraintLayout? = null

        init {
            ButterKnife.bind(this, view!!)
            view.setOnClickListener { v ->
                val position: Int = getAdapterPosition()
                // The position is negative when the holder is no longer bound to an adapter item,
                // and such clicks are dropped.
                if (position >= 0) {
                    // The click is handled when the action type is not "simple" or is
                    // "configurable". So "simple" does nothing, while "configurable" or any other
                    // type opens the product.
                    if (!(products[position] as Product).getAction().getType().equals(
                            "simple",
                            ignoreCase = true
                        ) || (products[position] as Product).getAction().getType().equals(
                            "configurable",
                            ignoreCase = true
                        )
                    ) {
                        val product: Product = products[position] as Product
                        val contentUrl: String = (products[position] as Product).getMediaUrl()

                        //Tracking
                        val productFeaturedBadge: WhatsNewViewHolder = (host as WhatsNewViewHolder?)!!
                        val sequence: Int = productFeaturedBadge.widgets.sequence
                        val bundle: Bundle =
                                            Bundle().apply {
                                putString("EventCategory", "banner_CTA")
                                putString("content", contentUrl)
                            }
                        bundle.putString("EventAction", "homepageBannerCTA")
                        bundle.putString("EventLabel", contentUrl)
                        if (position != -1) {
                            bundle.putInt("Position", position)
                        }
                        bundle.putInt("WidgetPosition", sequence)
                        // Logged with the media URL as label and content, plus the item position
                        // and the widget's sequence.
                        FirebaseEventTracker.logEvent("homepageBannerCTA", "Home", bundle)
                        var bundleProduct: HashMap<String, Any?>? = null
                        if (product != null) {
                            bundleProduct = AnalyticsEvents.buildHomeProductParams(product)
                        }
                        // item_details falls back to an empty string when no product parameters
                        // were built.
                        val params: MutableMap<String?, Any?> = HashMap()
                        params["item_details"] =
                            if (bundleProduct != null) bundleProduct else ""
                        params["event_category"] = contentUrl
                        params["event_action"] = "ClickedOnBestseller"
                        params["order_type"] = AnalyticsEvents.getOrderType(null)
                        CouponEventTracker.sendEvent("bestseller", params, "home", 8)
                        //Handle Click
                        productFeaturedBadge.widgets.homeWidget
                        ((productFeaturedBadge.listener as HomeWidgetsAdapter)
                            .listener as HomeFragment).host!!.openHomeProduct(product)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun fadeInImage(adapter: WhatsNewAdapter, holder: ImageView) {
            // Animates the view's alpha to fully opaque over 2000 ms.
            holder.animate().alpha(1.0f).setDuration(2000)
        }

        @JvmStatic
        fun setItemMargin(layout: ConstraintLayout, position: Int) {
            // The cast requires RecyclerView.LayoutParams, so the layout must sit directly in the
            // RecyclerView.
            val params: ViewGroup.MarginLayoutParams = layout.getLayoutParams() as RecyclerView.LayoutParams
            // The first item gets the _12dp start margin and every later item gets _10dp.
            if (position == 0) {
                params.setMarginStart(
                    layout.context.resources.getDimensionPixelSize(R.dimen._12dp))
            } else {

                params.setMarginStart(
                    layout.context.resources.getDimensionPixelSize(R.dimen._10dp))
            }
        }
    }

    /**
     * The URL serves as both the image name and its address, and the same placeholder drawable is
     * shown while loading and on error.
     */
    fun loadImage(imageView: AppCompatImageView, url: String?) {
        val imageRequest: GlideWrapper.ImageRequest = GlideWrapper.ImageRequest()
        imageRequest.imageName = url
        imageRequest.imageUrl = url
        imageRequest.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
        imageRequest.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
        imageRequest.useEtagCache = true
        imageRequest.fallbackUrl = "WHATS_NEW"
        imageRequest.apiType = 0
        imageRequest.into(imageView)
    }

    fun setupVideo(
        pvVideo: PlayerView,
        imageView: AppCompatImageView, position: Int
    ) {

        // Stays empty when the product has no video URL, which means no player is created below.
        var videoUrl: String? = ""
        if (getCurrentList()[position] != null && !CartTextFormatter.isEmpty(
                (getCurrentList()[position] as Product).getVideoUrl()
            )
        ) {
            videoUrl = (getCurrentList()[position] as Product).getVideoUrl()
        }
        // Holders are recycled, so any player left from an earlier bind is released and detached
        // before a new one is attached.
        pvVideo.getPlayer()?.release()
        pvVideo.setPlayer(null)
        var player: ExoPlayer? = null
        if (!CartTextFormatter.isEmpty(videoUrl)) {
            player = ExoPlayer.Builder(pvVideo.getContext()).build()
            val videoUri: Uri? = Uri.parse(videoUrl)
            val mediaItem: MediaItem = MediaItem.Builder().setUri(videoUri).build()
            player!!.addMediaItem(mediaItem)
            player.prepare()
            pvVideo.setPlayer(player)
        }
        // Playback starts only if the item lies within the completely visible range; for example,
        // with items 1 to 2 fully visible, item 3 is prepared but paused.
        if ((player != null) && (layoutManager != null && position >= layoutManager!!
                .findFirstCompletelyVisibleItemPosition()) && (position <= layoutManager!!.findLastCompletelyVisibleItemPosition())
        ) {
            player!!.setPlayWhenReady(true)
        } else if (player != null) {
            player!!.setPlayWhenReady(false)
        }
        if (!CartTextFormatter.isEmpty(videoUrl)) {
            // The listener receives the adapter, the player view and the image view, and is
            // attached only when a player was built.
            val eventListener: VideoPlaybackListener = VideoPlaybackListener(this, pvVideo, imageView)
            player!!.addListener(eventListener)
        }
    }
}
