/*
 * Builds the loyalty home screen as a list with a fixed layout. A row's position alone picks its
 * view type (0 banner, 1 more points, 2 unlock voucher, 3 offer, 4 rewards history).
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder binds the
 * widget stored at that position. The adapter passes itself to each holder as the row listener and
 * forwards those events to the single LoyaltyHomeAdapterListener it was given. notifyWidgetData
 * swaps one widget in place and refreshes only that row.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrolia.sdk.databinding.LoyaltyBannerPagerBinding
import com.pelrolia.sdk.databinding.LoyaltyEmptyBinding
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferBinding
import com.pelrolia.sdk.databinding.LoyaltyHomeRewardsHistoryBinding
import com.pelrolia.sdk.databinding.LoyaltyHomeVoucherBinding
import com.pelrolia.sdk.databinding.LoyaltyMorePointsBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.presentation.pelrolia_home.ILoyaltyHomeItem
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyBannerViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyBannerViewHolder.ILoyaltyOfferBannerListener
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyEmptyViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeOfferViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeRewardsHistoryViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeRewardsHistoryViewHolder.ILoyaltyRewardsHistoryListener
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeVouchersViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyMorePointsViewHolder
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.MorePointAlertListener

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements every row listener interface itself so one instance can be handed to all holders;
 * couponTagHasMap, currentLanguage and isStoreEnable are fixed here and only read when holders are
 * created or bound.
 */
class LoyaltyHomeAdapter(var mList: ArrayList<LoyaltyHomeWidget>,
                         val isStoreEnable: Boolean,
                         val couponTagHasMap: HashMap<String, String>,
                         val currentLanguage: String,
    val listener:LoyaltyHomeAdapterListener):
    RecyclerView.Adapter<LoyaltyHomeViewHolder>(),
    LoyaltyOfferAdapter.LoyaltyOfferListener,
    LoyaltyVouchersAdapter.LoyaltyVouchersListener,
    ILoyaltyRewardsHistoryListener,
    ILoyaltyOfferBannerListener,
    MorePointAlertListener {

    override fun onBindViewHolder(holder: LoyaltyHomeViewHolder, position: Int) {
        // Switches on holder.itemViewType, so each cast matches the holder onCreateViewHolder
        // built for that type; position 3, for example, has type LOYALTY_OFFER and so a
        // LoyaltyHomeOfferViewHolder.
        when(holder.itemViewType){
            ILoyaltyHomeItem.LOYALTY_BANNER->{
                (holder as LoyaltyBannerViewHolder).bind(mList[position])
            }
            ILoyaltyHomeItem.LOYALTY_MORE_POINTS->{
                (holder as LoyaltyMorePointsViewHolder).bind(mList[position])
            }
            ILoyaltyHomeItem.LOYALTY_REWARDS_HISTORY ->{
                (holder as LoyaltyHomeRewardsHistoryViewHolder).bind(mList[position])
            }
            ILoyaltyHomeItem.LOYALTY_UNLOCK_VOUCHER ->{
                (holder as LoyaltyHomeVouchersViewHolder).bind(mList[position],couponTagHasMap)
            }
            ILoyaltyHomeItem.LOYALTY_OFFER ->{
                (holder as LoyaltyHomeOfferViewHolder).bind(mList[position],couponTagHasMap)
            }
            else ->{
                // Rows past position 4 get type -1 and an empty holder that takes no data, so
                // nothing is bound.
                holder as LoyaltyEmptyViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyHomeViewHolder {
        // Each known type returns from its branch; any other type, including -1, falls through to
        // the empty layout below.
        when(viewType){
            ILoyaltyHomeItem.LOYALTY_BANNER ->{
                val binding = LoyaltyBannerPagerBinding.inflate(LayoutInflater.from(parent.context))
                return LoyaltyBannerViewHolder(binding,this)
            }
            ILoyaltyHomeItem.LOYALTY_MORE_POINTS ->{
                val binding = LoyaltyMorePointsBinding.inflate(LayoutInflater.from(parent.context))
                return LoyaltyMorePointsViewHolder(binding,this)
            }
            // The rewards history, voucher and offer holders also take the current language, and
            // only the offer holder receives isStoreEnable.
            ILoyaltyHomeItem.LOYALTY_REWARDS_HISTORY -> {
                val binding = LoyaltyHomeRewardsHistoryBinding.inflate(LayoutInflater.from(parent.context))
                return LoyaltyHomeRewardsHistoryViewHolder(binding,currentLanguage,this)
            }
            ILoyaltyHomeItem.LOYALTY_UNLOCK_VOUCHER ->{
                val binding = LoyaltyHomeVoucherBinding.inflate(LayoutInflater.from(parent.context))
                return LoyaltyHomeVouchersViewHolder(binding,currentLanguage,this)
            }
            ILoyaltyHomeItem.LOYALTY_OFFER->{
                val binding = LoyaltyHomeOfferBinding.inflate(LayoutInflater.from(parent.context))
                return LoyaltyHomeOfferViewHolder(binding,currentLanguage,isStoreEnable,this)
            }
        }
        val binding = LoyaltyEmptyBinding.inflate(LayoutInflater.from(parent.context))
        return LoyaltyEmptyViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The type depends only on the position, not on the widget stored there, so mList must keep
     * widgets in this order; with six items, position 5 maps to -1 and shows an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position){
            0 -> ILoyaltyHomeItem.LOYALTY_BANNER
            1 -> ILoyaltyHomeItem.LOYALTY_MORE_POINTS
            2 -> ILoyaltyHomeItem.LOYALTY_UNLOCK_VOUCHER
            3 -> ILoyaltyHomeItem.LOYALTY_OFFER
            4 -> ILoyaltyHomeItem.LOYALTY_REWARDS_HISTORY
            else -> -1
        }
    }

    /**
     * These callbacks pass row events unchanged to the screen listener, so holders never need a
     * reference to it.
     */
    override fun viewAllClicked() {
        listener.viewAllClicked()
    }

    override fun unlockMoreReward() {
        listener.unlockMoreReward()
    }

    override fun alertClicked(message: String) {
        listener.alertClicked(message)
    }

    override fun redeemClicked(reward: Reward?, position: Int) {
        listener.redeemClicked(reward,position)
    }

    override fun refreshBtnClicked() {
        listener.refreshBtnClicked()
    }

    override fun applyNowClicked(vouchersDataModel: Voucher) {
        listener.applyNowClicked(vouchersDataModel)
    }

    override fun copyCouponClicked(vouchersDataModel: Voucher) {
        listener.copyCouponClicked(vouchersDataModel)
    }

    override fun infoClicked(vouchersDataModel: Voucher) {
        listener.infoClicked(vouchersDataModel)
    }

    override fun viewRewardHistory() {
        listener.viewRewardHistory()
    }

    override fun recentTransactionViewed() {

    }

    override fun popUpWindowItemClicked(data: RewardHistory) {
        listener.popUpWindowItemClicked(data)
    }

    override fun exploreMenuClick() {
        listener.exploreMenuClick()
    }

    /**
     * Forwarded under a different name, offerBannerClicked, on the outer listener.
     */
    override fun bannerClicked(deal: SuperDeal?) {
        listener.offerBannerClicked(deal)
    }

    override fun bannerViewed(deal: SuperDeal?) {
        listener.bannerViewed(deal)
    }

    /**
     * Uses widgetType as both list index and row position, so a widget's type must equal its
     * position and mList must already hold an entry there, since ArrayList.set throws
     * IndexOutOfBoundsException otherwise; a widget with widgetType 3 replaces the offer row and
     * only position 3 is rebound.
     */
    fun notifyWidgetData(data: LoyaltyHomeWidget) {
        mList[data.widgetType] = data
        notifyItemChanged(data.widgetType)
    }

    /**
     * Implemented by the hosting screen to receive user actions from the home rows; nullable
     * Reward and SuperDeal values are passed on as the rows gave them.
     */
    interface LoyaltyHomeAdapterListener{
        fun exploreMenuClick()
        fun viewAllClicked()
        fun unlockMoreReward()
        fun alertClicked(message:String)
        fun redeemClicked(reward: Reward?, position: Int)
        fun refreshBtnClicked()
        fun applyNowClicked(vouchersDataModel: Voucher)
        fun copyCouponClicked(vouchersDataModel: Voucher)
        fun infoClicked(vouchersDataModel: Voucher)
        fun viewRewardHistory()
        fun recentTransactionViewed()
        fun popUpWindowItemClicked(data: RewardHistory)
        fun offerBannerClicked(deal: SuperDeal?)
        fun bannerViewed(deal : SuperDeal?)
    }


}
