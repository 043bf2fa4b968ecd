/*
 * Shows a "more points" alert row whose message is the widget's styled text. bind sizes and shows
 * the row when the data is present. With no data, it hides the row and gives it a zero size. A tap
 * sends the currently shown message to MorePointAlertListener as plain text.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.text.SpannableStringBuilder
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.databinding.LoyaltyMorePointsBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget

class LoyaltyMorePointsViewHolder
(var mBinding: LoyaltyMorePointsBinding, val listener: MorePointAlertListener) :
    LoyaltyHomeViewHolder(mBinding.root) {

    init {
        itemView.setOnClickListener {
            listener.alertClicked(
                mBinding.tvMsg.text.toString()
            )
        }
    }


    fun bind(data: LoyaltyHomeWidget) {
        if (data.widgetData != null) {

            var params: RecyclerView.LayoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            // The same 12dp margin is used on all four sides.
            val margin = LoyaltyUtils.dpToPx(12, itemView.context)
            params.setMargins(
                margin,
                margin,
                margin,
                margin
            )
            mBinding.root.layoutParams = params
            itemView.visibility = View.VISIBLE

            mBinding.tvMsg.text =
                data.widgetData as SpannableStringBuilder
        } else {
            // Zero size keeps the hidden row from leaving an empty gap in the list.
            mBinding.root.layoutParams =
                RecyclerView.LayoutParams(
                    0,
                    0
                )
            itemView.visibility = View.GONE
        }
    }
}
