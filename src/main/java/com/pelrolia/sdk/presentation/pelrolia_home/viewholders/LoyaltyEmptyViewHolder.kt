/*
 * Shows its row whenever the widget has any data and hides it with GONE otherwise; unlike the
 * banner holder it leaves the layout params unchanged.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.view.View
import com.pelrolia.sdk.databinding.LoyaltyEmptyBinding
import com.pelrolia.sdk.domain.model.LoyaltyHomeWidget

class LoyaltyEmptyViewHolder(var mBinding: LoyaltyEmptyBinding?) : LoyaltyHomeViewHolder(mBinding?.root) {
    fun bind(data: LoyaltyHomeWidget) {
        if (data.widgetData != null) {
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
        }

    }
}
