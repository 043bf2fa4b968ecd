/*
 * Binds one progressive coupon row in the cart. The tier list scrolls horizontally, and the header
 * and unlock count come from the response. Each bind installs a new tier adapter wired to the
 * shared action listener.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponCartData

/**
 * The cart's progressive coupon row: the offer's header, how many of its tiers are unlocked out
 * of [progressiveMax], and the tiers themselves.
 */
class ProgressiveCouponCartViewHolder(
    private val binding: LayoutProgressiveCouponBinding,
    private val progressiveMax: Int,
    private val listener: ProgressiveCouponListAdapter.CouponActionListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rvProgressiveCoupon.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    }

    fun bindProgressive(data: ProgressiveCouponCartData) {
        val response = data.progressiveCouponResponse
        val coupons = response.promoList ?: emptyList()
        binding.tvProgressiveHeader.text = response.headerText ?: ""
        val unlocked = coupons.count { it.isValidOffer }
        // The denominator is progressiveMax when it is above 0, otherwise the number of tiers. For
        // example, 2 valid tiers out of 3 with progressiveMax 0 reads "2/3".
        binding.tvUnlockCount.text = String.format("%d/%d", unlocked, if (progressiveMax > 0) progressiveMax else coupons.size)
        // A null or empty promo list hides the whole row.
        binding.root.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        binding.rvProgressiveCoupon.adapter = ProgressiveCouponListAdapter(coupons, listener)
    }
}
