/*
 * Renders one reward-history entry: its localized title, creation and expiry dates, a signed
 * points amount with an icon and color, and a three-dots menu for some entries. bind is the single
 * entry point. It calls setExpiredView to gray out expired or deleted-account entries,
 * earnBurnHandling to choose the sign, color and icon, and setVisibilityOfThreeDots to decide
 * whether the menu shows. Tapping the dots opens a popup whose single item dismisses it and hands
 * the entry to the listener. Colors, visibility and icon are set in every branch, so a recycled
 * holder does not keep the previous entry's look.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.databinding.LoyaltyPopUpWindowBinding
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryItemViewBinding
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeRewardsHistoryViewHolder.ILoyaltyRewardsHistoryListener

class RewardHistoryViewHolder (val mBinding: LoyaltyRewardsHistoryItemViewBinding, val language: String) :
    RecyclerView.ViewHolder(mBinding.root) {

    private fun setExpiredView(data: RewardHistory) {
        // Matches actionType "expire" or "account_deleted" ignoring case. The else branch restores
        // the normal colors, which a recycled holder needs after it has shown a grayed entry.
        if (data.actionType.equals(
                "expire",
                true
            ) || data.actionType.equals("account_deleted", true)
        ) {
            mBinding.tvRewardTitle.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.loyalty_history_gray_history))
            mBinding.tvRewardsPoints.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.loyalty_history_light_gray_history))
            mBinding.tvRewardsExpiry.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.loyalty_history_light_gray_history))
            mBinding.tvExpiryLable.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.loyalty_history_light_gray_history))
            mBinding.tvRewardDate.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.loyalty_history_light_gray_history))
        } else {
            mBinding.tvRewardTitle.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.black))
            mBinding.tvRewardsPoints.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.c_loyalty_alert_gray))
            mBinding.tvRewardsExpiry.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.c_loyalty_light_gray))
            mBinding.tvExpiryLable.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.c_loyalty_light_gray))
            mBinding.tvRewardDate.setTextColor(mBinding.tvRewardTitle.context.resources.getColor(R.color.c_loyalty_alert_gray))

        }

    }


    private fun earnBurnHandling(data: RewardHistory, context: Context): Pair<Int,String> {
        // Compares action, not actionType, case-sensitively. "earn" gives green, the star icon and
        // "+"; "expire" gives light gray, the expired icon and "-"; any other value, null
        // included, gives yellow, the purchase icon and "-". The color and sign are returned for
        // bind, while the icon is set here as a side effect.
        return if (data.action == "earn") {
            val color = context.resources.getColor(R.color.c_loyalty_earn_green)
            mBinding.ivStar.setImageResource(R.drawable.ic_rewards_star)
            Pair(color,"+")
        } else if (data.action == "expire" ) {
            val color = context.resources.getColor(R.color.loyalty_history_light_gray_history)
            mBinding.ivStar.setImageResource(R.drawable.ic_expired)
            Pair(color, "-")
        }else{
            val color = context.resources.getColor(R.color.c_loyalty_burn_yellow)
            mBinding.ivStar.setImageResource(R.drawable.ic_purchase)
            Pair(color, "-")
        }

    }


    private fun openPopUpView(
        data: RewardHistory,
        Listener: ILoyaltyRewardsHistoryListener,actionType: String?
    ) {
        val itemPopUPBinding =
            LoyaltyPopUpWindowBinding.inflate(LayoutInflater.from(mBinding.root.context))
        // Only an exact "purchase" action type labels the item as order details; every other type,
        // including "PURCHASE", gets reward details.
        if (data.actionType == "purchase") {
            itemPopUPBinding.tvItem.text = itemPopUPBinding.tvItem.context.getString(R.string.l_order_details)
        } else {
            itemPopUPBinding.tvItem.text = itemPopUPBinding.tvItem.context.getString(R.string.l_reward_details)
        }
        val popupWindow = PopupWindow(
            itemPopUPBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Because it is focusable, allows outside touches and has a background set, the popup
        // closes on a tap outside it or on back press.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(
            mBinding.ivDots, 0,
            0, 0
        )

        // The popup is dismissed before the listener is notified, so it is already gone when the
        // listener acts.
        itemPopUPBinding.tvItem.setOnClickListener {
            popupWindow.dismiss()
            Listener.popUpWindowItemClicked(data)
        }
    }

    fun bind(
        data: RewardHistory,
        listener: ILoyaltyRewardsHistoryListener
    ) {
        mBinding.tvRewardTitle.text = data.getLocalizedSubHeading(language)
        mBinding.tvRewardDate.text = LoyaltyUtils.getDateFromTimeStamp(data.createdAt)
        setExpiredView(data)
        // Without an expiry the date turns INVISIBLE and keeps its space, while the label is GONE
        // and frees its space.
        if (data.expiresAt != null) {
            mBinding.tvRewardsExpiry.visibility = View.VISIBLE
            mBinding.tvRewardsExpiry.text = LoyaltyUtils.getDateFromTimeStamp(data.expiresAt)
            mBinding.tvExpiryLable.visibility = View.VISIBLE
        } else {
            mBinding.tvRewardsExpiry.visibility = View.INVISIBLE
            mBinding.tvExpiryLable.visibility = View.GONE
        }

        val context = mBinding.ivStar.context

        //Earn/Burn process

        val earnBurnPair = earnBurnHandling(data, context)
        // For example, action "earn" with metricAmount 50 gives "+50" followed by a space and the
        // points string. "+50" alone is then passed, together with the green color, to
        // getColorSpannable.
        val formatPoint = earnBurnPair.second+ data.metricAmount+" "+ mBinding.tvRewardsPoints.context.getString(R.string.points)

        setVisibilityOfThreeDots(data.actionType, data.couponId )
        // This fires on every bind, so rebinding the same row while scrolling reports it again.
        listener.recentTransactionViewed()
        mBinding.tvRewardsPoints.text =
            LoyaltyUtils.getColorSpannable(formatPoint, earnBurnPair.second+ data.metricAmount, earnBurnPair.first)

        // The handler is replaced on every bind, so the popup always uses the entry currently
        // shown.
        mBinding.ivDots.setOnClickListener {
            openPopUpView(data, listener, data.actionType)
        }

    }

    private fun setVisibilityOfThreeDots(
        actionType: String?,
        couponId: String?
    ) {
        // && binds tighter than ||, so "purchase" shows the dots whatever couponId is, while
        // "redeem" also needs a non-empty couponId; both compare ignoring case. INVISIBLE keeps
        // the dots' space.
        if (("purchase".equals(actionType, true)) ||
            ("redeem".equals(actionType, true)) && !TextUtils.isEmpty(couponId)){
            mBinding.ivDots.visibility = View.VISIBLE
        }else{
            mBinding.ivDots.visibility = View.INVISIBLE
        }
    }


}
