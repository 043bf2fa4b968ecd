/*
 * Renders one expandable row of the "how it works" FAQ list, with an icon, a title and numbered
 * steps. A tap on the row only reports the holder's adapter position to LoyaltyFaqListener. bind
 * then opens the steps only when its expandedPosition argument equals that position, so at most
 * one row shows as open for a given value. The step rows are rebuilt from the item's list on every
 * bind.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemBinding
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemStepsBinding
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqListItem
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyFaqListener

class LoyaltyHowItWorkViewHolder
constructor(
    val mBinding: LoyaltyHowItWorkItemBinding,
    val listener: LoyaltyFaqListener
) :
    RecyclerView.ViewHolder(mBinding.root) {

    init {
        itemView.setOnClickListener {
            // adapterPosition is the holder's current adapter position, or
            // RecyclerView.NO_POSITION when the holder is not bound to an item.
            listener.collsapExpendClick(adapterPosition)
        }
    }

    private fun setFaqStepsData(stepsList: List<String>, flFaqSteps: LinearLayout) {
        // A recycled holder still contains the step rows of its previous item, so they are cleared
        // before new ones are added.
        flFaqSteps.removeAllViews()
        for (i in stepsList.indices) {
            val stepsBinding =
                LoyaltyHowItWorkItemStepsBinding.inflate(LayoutInflater.from(flFaqSteps.context))
            // Numbers are 1-based: index 1 shows the step string followed by "2 - ".
            stepsBinding.tvStep.text =
                flFaqSteps.context.getString(R.string.step) + "${i + 1} - "
            stepsBinding.tvStepDetails.text = stepsList.get(i)
            flFaqSteps.addView(stepsBinding.root)
        }
    }

    fun bind(data: LoyaltyFaqListItem, expandedPosition: Int) {
        var params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        mBinding.root.layoutParams = params
        setFaqStepsData(data.stepsList, mBinding.llFaqSteps)

        // With an empty icon no image is loaded, so the view is reset to the default icon.
        if (!TextUtils.isEmpty(data.icon)) LoyaltyUtils.loadImages(
            mBinding.ivFaq,
            data.icon,
            R.drawable.ic_loyalty_faq
        ) else mBinding.ivFaq.setImageResource(R.drawable.ic_loyalty_faq)
        mBinding.tvFaqTitle.text = data.title

        // The checkbox state follows the steps' visibility, so the selector always matches whether
        // the row is open.
        if (expandedPosition == adapterPosition) {
            mBinding.llFaqSteps.visibility = View.VISIBLE
            mBinding.cbSelector.isChecked = true
        } else {
            mBinding.llFaqSteps.visibility = View.GONE
            mBinding.cbSelector.isChecked = false
        }

    }
}
