/*
 * Binds a home widget holding banner data to a pager of super deals with a page indicator. When
 * the widget has data the row is shown full width; with no data it is collapsed and hidden. Banner
 * clicks and views reach the caller through the listener that is handed to each new pager adapter.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.databinding.LoyaltyBannerPagerBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerLocalizedData
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyPagerAdapter

class LoyaltyBannerViewHolder(var mBinding: LoyaltyBannerPagerBinding, val listener: ILoyaltyOfferBannerListener) : LoyaltyHomeViewHolder(mBinding.root) {


    fun bind(data: LoyaltyHomeWidget) {
        if (data.widgetData != null) {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The widget data must be a RewardBannerLocalizedData here; any other type fails the
            // cast.
            setupPagerAdapter(data.widgetData as RewardBannerLocalizedData)

        } else {
            // Zero-size layout params plus GONE make the recycled row take no space in the list.
            itemView.layoutParams =
                RecyclerView.LayoutParams(0, 0)
            itemView.visibility = View.GONE
        }

    }

    private fun setupPagerAdapter(data: RewardBannerLocalizedData) {
        // If superDeals is null the pager adapter is cleared, so a recycled holder does not show
        // the previous adapter.
        if (data.rewardHome != null && data.rewardHome?.superDeals != null) {
            mBinding.viewpager.adapter = data.rewardHome?.superDeals?.let { LoyaltyPagerAdapter(it, listener) }
            mBinding.indicator.setViewPager(mBinding.viewpager)
        } else {
            mBinding.viewpager.adapter = null
        }

    }

    /**
     * Callbacks for a deal being clicked or viewed; the deal may be null.
     */
    interface ILoyaltyOfferBannerListener {
        fun bannerClicked(superDeal: SuperDeal?)
        fun bannerViewed(data: SuperDeal?)
    }


}
