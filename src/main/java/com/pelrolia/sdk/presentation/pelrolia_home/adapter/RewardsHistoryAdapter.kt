/*
 * Turns a list of RewardHistory entries into RecyclerView rows, one per entry. Every holder is a
 * RewardHistoryViewHolder built from an inflated item binding and the language. Each bind passes
 * it the entry at that position together with the shared listener. The list can be swapped later
 * through notifyAdapter.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryItemViewBinding
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeRewardsHistoryViewHolder

class RewardsHistoryAdapter(
    var mList: ArrayList<RewardHistory>,
    val language: String,
    val listener: LoyaltyHomeRewardsHistoryViewHolder.ILoyaltyRewardsHistoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

     /**
      * Replaces the whole list and redraws every row, with no per-item diff.
      */
     fun notifyAdapter(mList: List<RewardHistory>) {
        this.mList = mList as ArrayList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LoyaltyRewardsHistoryItemViewBinding.inflate(LayoutInflater.from(parent.context))
        return RewardHistoryViewHolder(view, language)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardHistoryViewHolder).bind(mList[position], listener)
    }
}
