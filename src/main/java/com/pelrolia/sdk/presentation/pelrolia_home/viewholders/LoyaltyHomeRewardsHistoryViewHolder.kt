/*
 * Shows up to five recent reward history entries in a vertical list under a history label, with a
 * View All link when there are more. bind either fills the list from the widget data or collapses
 * the row to zero size when there is none. The same listener serves the View All click and is
 * passed to every row adapter.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.databinding.LoyaltyHomeRewardsHistoryBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.RewardsHistoryAdapter

class LoyaltyHomeRewardsHistoryViewHolder(
    var mBinding: LoyaltyHomeRewardsHistoryBinding,
    val language: String,
    val listener: ILoyaltyRewardsHistoryListener
) : LoyaltyHomeViewHolder(mBinding.root) {

    init {
        mBinding.tvViewAll.setOnClickListener { listener.viewAllClicked() }
    }

    fun bind(data: LoyaltyHomeWidget) {
        if (data.widgetData != null) {
            val params: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mBinding.root.layoutParams = params
            itemView.visibility = View.VISIBLE
            // Widget data must be a LoyaltyRewardsHistoryResponse with a non-null history list, or
            // the cast or the !! check fails.
            val list = (data.widgetData as LoyaltyRewardsHistoryResponse).rewardsHistoryList
            val mList: ArrayList<RewardHistory>
            // Longer lists are cut to their first five entries and copied; with 8 entries, entries
            // 0 to 4 are shown and View All appears.
            if (list!!.size > 5) {
                mList = ArrayList<RewardHistory>(list.subList(0, 5))
                setupRewardHistoryAdapter(mList)
            } else {
                // With five or fewer entries the list itself goes to the adapter, uncopied.
                setupRewardHistoryAdapter(list as ArrayList<RewardHistory>)
            }
            viewAllVisibility(list)
            historyLableVisibility(list)
        } else {
            mBinding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            itemView.visibility = View.GONE
        }
    }


    private fun setupRewardHistoryAdapter(list: ArrayList<RewardHistory>?) {
        if(list != null) {
            mBinding.rvRewardsHistory.run {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = RewardsHistoryAdapter(list, language, listener)
            }
        }
    }

    private fun viewAllVisibility(restaurant: List<RewardHistory>?) {
        if (restaurant!=null && restaurant.size>5) {
            mBinding.tvViewAll.visibility = View.VISIBLE
        }else{
            mBinding.tvViewAll.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE keeps the label and red line taking up space when the list is empty.
     */
    private fun historyLableVisibility(list: List<RewardHistory>?) {
        if (!list.isNullOrEmpty())
            mBinding.tvHistory.visibility = View.VISIBLE
        else
            mBinding.tvHistory.visibility = View.INVISIBLE

        mBinding.vRedLine.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only viewAllClicked is called from this holder; the listener is also handed to each row's
     * adapter.
     */
    interface ILoyaltyRewardsHistoryListener {
        fun viewAllClicked()
        fun popUpWindowItemClicked(rewardHistory: RewardHistory)
        fun recentTransactionViewed()
    }
}
