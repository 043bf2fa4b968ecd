/*
 * Shows FAQ entries in a list in which one index is the selected one; each row holder gets this
 * adapter as its listener and reports taps back through it, and the adapter then rebinds every row
 * with the new index.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemBinding
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqListItem
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHowItWorkViewHolder

import java.util.ArrayList

class LoyaltyFaqAdapter(var mList: ArrayList<LoyaltyFaqListItem>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoyaltyFaqListener {

    /**
     * Shared by all rows and passed to each bind; it starts at 0, so before any tap every row is
     * bound with index 0.
     */
    private var selectedPosition: Int = 0

    /**
     * Called from a row holder; notifyDataSetChanged rebinds all rows, so every row gets the new
     * index, not only the tapped one.
     */
    override fun collsapExpendClick(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LoyaltyHowItWorkViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyHowItWorkViewHolder).bind(mList[position],selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LoyaltyHowItWorkItemBinding.inflate(LayoutInflater.from(parent.context))
        return LoyaltyHowItWorkViewHolder(binding,this)
    }

}
