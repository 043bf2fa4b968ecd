/*
 * Shows the voucher widget on the loyalty home list as a two-column grid of vouchers. bind reads
 * the widget's data as a LoyaltyRewardsHistoryResponse; if it has vouchers, it sets margins, pads
 * the list to an even count and hands it to setupVoucherAdapter. If it has none, the row is hidden
 * and shrunk. Tapping "view all" and the grid's own events go to the shared
 * LoyaltyVouchersListener.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrolia.sdk.common.EqualSpacingItemDecoration
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.databinding.LoyaltyHomeVoucherBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyVouchersAdapter

class LoyaltyHomeVouchersViewHolder(
    var mBinding: LoyaltyHomeVoucherBinding?,
    val currentLanguage: String,
    val listener: LoyaltyVouchersAdapter.LoyaltyVouchersListener
) : LoyaltyHomeViewHolder(mBinding?.root) {


    /**
     * widgetData must be null or a LoyaltyRewardsHistoryResponse, because the cast fails for any
     * other type.
     */
    fun bind(data: LoyaltyHomeWidget, couponTagHasMap: HashMap<String, String>) {
        if (data.widgetData != null && (data.widgetData as LoyaltyRewardsHistoryResponse).vouchers != null && (data.widgetData as LoyaltyRewardsHistoryResponse).vouchers!!.size > 0) {
            itemView.visibility = View.VISIBLE
            var params: RecyclerView.LayoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            // The margins are 12dp at the left, right and bottom, with none at the top.
            params.setMargins(
                LoyaltyUtils.dpToPx(12, itemView.context),
                0,
                LoyaltyUtils.dpToPx(12, itemView.context),
                LoyaltyUtils.dpToPx(12, itemView.context)
            )

            var myVoucherList = (data.widgetData as LoyaltyRewardsHistoryResponse).vouchers

            if (myVoucherList != null) {
                this.mBinding!!.root.layoutParams = params
                // pad odd lists so the two-column grid stays even
                if (myVoucherList.size % 2 == 1) {
                    // For example, 3 vouchers become 4 items, and the fourth is a Voucher(true)
                    // filler.
                    myVoucherList.add(Voucher(true))
                }
                setupVoucherAdapter(myVoucherList, couponTagHasMap)
            }
            mBinding?.tvViewAll?.setOnClickListener {
                listener.viewRewardHistory()
            }

        } else {
            // Hiding the row alone would still leave space for it, so it is also given a zero
            // width and height.
            itemView.layoutParams =
                RecyclerView.LayoutParams(
                    0,
                    0
                )
            itemView.visibility = View.GONE
        }

    }

    /**
     * Runs on every bind that has vouchers, so each rebind replaces the grid's adapter with a new
     * one built from the given list.
     */
    private fun setupVoucherAdapter(
        list: MutableList<Voucher>,
        couponTagHasMap: HashMap<String, String>
    ) {
        mBinding?.rvVouchers?.let {
            // The span count of 2 is the column count that the even padding in bind relies on.
            mBinding!!.rvVouchers.layoutManager = GridLayoutManager(
                it.context, 2
            )
        }

        mBinding?.rvVouchers?.adapter =
            LoyaltyVouchersAdapter(
                list,
                couponTagHasMap,
                currentLanguage,
                listener
            )
        // The spacing decoration is added only when none is present, so rebinding this holder
        // keeps a single one.
        mBinding?.rvVouchers?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
            EqualSpacingItemDecoration(
                12
            )
        )
    }
}
