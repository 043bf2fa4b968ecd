/*
 * Supplies ViewPager pages for a list of SuperDeal banners, each page showing an image loaded from
 * the deal's url. The root view returned by instantiateItem is itself the page key, which is why
 * isViewFromObject compares the view with that object. The listener gets bannerViewed as each page
 * is built and bannerClicked on a tap.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.databinding.LoyaltyPagerItemBinding
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyBannerViewHolder
import androidx.viewpager.widget.PagerAdapter

class LoyaltyPagerAdapter(
    private var mList: List<SuperDeal>,
    val listener: LoyaltyBannerViewHolder.ILoyaltyOfferBannerListener
) :
    PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            // The base PagerAdapter method throws UnsupportedOperationException when not
            // overridden, so removal is actually done by the catch path.
            super.destroyItem(container, position, obj)
        } catch (e: Exception) {
            // Fall back to removing the page view directly
            (container as ViewPager).removeView(obj as View)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val binding = LoyaltyPagerItemBinding.inflate(inflater)
        val superDeal = mList[position]
        LoyaltyUtils.loadImages(
            binding.ivBanner, "${superDeal.url}", R.drawable.ic_placeholder_pager
        )
        container.addView(binding.root)
        // This fires whenever the pager builds the page, including rebuilds after it was destroyed
        // offscreen.
        listener.bannerViewed(superDeal)
        binding.root.setOnClickListener {
            listener.bannerClicked(superDeal)
        }
        return binding.root
    }
}
