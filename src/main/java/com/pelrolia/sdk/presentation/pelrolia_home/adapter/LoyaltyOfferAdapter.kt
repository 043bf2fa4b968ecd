/*
 * Shows each Reward as a RecyclerView row with its localized heading, points cost and thumbnail,
 * and styles the redeem button as active only when the store is enabled and the reward costs no
 * more than the current balance. The balance, store flag, language, listener and tag map are fixed
 * at construction and shared by every row, since the view holder is an inner class. Binding also
 * shows a tag image when the reward's coupon tag is in the map, and sends a view event to two
 * trackers when the reward has a label.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.databinding.LoyaltyOfferItemViewBinding
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import androidx.core.content.ContextCompat

/**
 * couponTagHasMap maps a coupon tag to an image source that Glide loads into the row's tag view.
 */
class LoyaltyOfferAdapter(
    val mList: List<Reward>?,
    val currentPointBalance: Int,
    val isStoreEnable: Boolean,
    val currentLanguage: String,
    val listener: LoyaltyOfferListener,
    val couponTagHasMap: HashMap<String, String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No parent is passed to inflate, so the row is not attached here; RecyclerView attaches
        // it itself.
        val mBinding = LoyaltyOfferItemViewBinding.inflate(LayoutInflater.from(parent.context))
        return LoyaltyOfferViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyOfferViewHolder).bind(mList?.get(position), couponTagHasMap)
    }

    /**
     * mList must be non-null by the time the adapter is attached, although bind and the click
     * handler tolerate a null list.
     */
    override fun getItemCount() = mList!!.size

    interface LoyaltyOfferListener {
        fun redeemClicked(reward: Reward?, currentBalance: Int)
         fun viewRewardHistory()
         fun exploreMenuClick()
         fun refreshBtnClicked()
    }

    inner class LoyaltyOfferViewHolder(val mBinding: LoyaltyOfferItemViewBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.tvRedeemNow.setOnClickListener {
                // The position is read when the tap happens, so the reward sent matches the row as
                // it is currently bound.
                listener.redeemClicked(mList?.get(bindingAdapterPosition), currentPointBalance)
            }
        }

        /**
         * endImage is a drawable resource id, not a Drawable.
         */
        private fun updateRedeemButtonStyle(bg: Drawable?, overlay: Drawable?, endImage: Int) {
            mBinding.rlRedeemBtn.background = bg
            mBinding.vOverlay.background = overlay
            mBinding.ivRedeemEnd.setImageResource(endImage)

        }

        fun bind(reward: Reward?, couponTagHasMap: HashMap<String, String>) {
            mBinding.tvProductName.text = reward?.getLocalizedHeading(currentLanguage)
            // With pointsNeeded 250 this shows "250" followed by the localized points string.
            mBinding.tvPoints.text = "${reward?.pointsNeeded} ${
                mBinding.tvProductName.context.getString(
                    R.string.points
                )
            }"
            LoyaltyUtils.loadImages(
                mBinding.ivProductImage, reward?.thumbImageUrl,R.drawable.placeholder_bg
            )
            if (isStoreEnable) {
                // With a balance of 300, a reward costing 250 or exactly 300 gets the enabled
                // style and one costing 350 gets the gray style; reward and pointsNeeded must be
                // non-null here.
                if (reward!!.pointsNeeded!! <= currentPointBalance) {
                    updateRedeemButtonStyle(
                        ContextCompat.getDrawable(
                            mBinding.rlRedeemBtn.context, R.drawable.loyalty_redeem_now_bg
                        ),
                        ContextCompat.getDrawable(
                            mBinding.rlRedeemBtn.context, R.drawable.loyalty_redeem_enable_overlay
                        ),
                        R.drawable.ic_redeem_red_circular
                    )
                } else {
                    updateRedeemButtonStyle(
                        ContextCompat.getDrawable(
                            mBinding.rlRedeemBtn.context,
                            R.drawable.loyalty_redeem_now_bg_disable_9dp
                        ),
                        ContextCompat.getDrawable(
                            mBinding.rlRedeemBtn.context, R.drawable.loyalty_redeem_disable_overlay
                        ),
                        R.drawable.ic_redeem_gray_circular
                    )
                }
            } else {
                // When the store is disabled, every row gets the gray style whatever the balance.
                updateRedeemButtonStyle(
                    ContextCompat.getDrawable(
                        mBinding.rlRedeemBtn.context,
                        R.drawable.loyalty_redeem_now_bg_disable_9dp
                    ),
                    ContextCompat.getDrawable(
                        mBinding.rlRedeemBtn.context, R.drawable.loyalty_redeem_disable_overlay
                    ),
                    R.drawable.ic_redeem_gray_circular
                )
            }
            val couponTag = reward?.extraJson?.couponTag
            // Both branches set visibility because recycled holders may still show the previous
            // row's tag; INVISIBLE keeps the tag's space so the layout does not shift.
            if(couponTagHasMap.containsKey(couponTag)){
                mBinding.ivTag.visibility = View.VISIBLE
                Glide.with(mBinding.ivTag.context).load(couponTagHasMap.get(couponTag)).into(mBinding.ivTag)
            }else{
                mBinding.ivTag.visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(reward?.label)) {
                // The id and points are formatted with string templates, so null values become the
                // text "null".
                FirebaseLoyaltyEvents.loyaltyKFCLoyaltyHomeRewardsViewed(reward?.label!!,"${reward?.id}","${reward?.pointsNeeded}")

            }
            if(!TextUtils.isEmpty(reward?.label)){
                LoyaltyTreasureDataEvents.trackLoyaltyRewardListEvent("ViewKFCLoyaltyHomeRewardsList",
                    null,reward?.label ?: "","${reward?.id}","${reward?.pointsNeeded}",null)
            }
        }

    }
}
