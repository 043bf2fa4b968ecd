/*
 * Shows a list of vouchers in a RecyclerView. Each entry flagged as footer becomes a card that
 * asks the listener to unlock more rewards, and every other entry becomes a voucher row.
 * getItemViewType maps the footer flag to view type 1 and anything else to 0, and
 * onCreateViewHolder and onBindViewHolder branch on that same number, so the three must stay in
 * step. Voucher rows are inner classes that read the adapter's list, language and listener
 * directly. They fill the logo, name, code, tag and expiry on bind, log two view events per bind,
 * and forward taps on apply, copy and info to the listener.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.databinding.LoyaltyVoucherEmptyItemBinding
import com.pelrolia.sdk.databinding.LoyaltyVoucherItemBinding
import com.pelrolia.sdk.domain.model.reward_history.Voucher

/**
 * couponTagHasMap maps a voucher's coupon tag to the image loaded into the tag badge, and
 * currentLanguage picks the localized text and which pair of semicircle views is shown.
 */
class LoyaltyVouchersAdapter(
    val mList: List<Voucher>,
    val couponTagHasMap: HashMap<String, String>,
    val currentLanguage: String,
    val listener: LoyaltyVouchersListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0 builds a voucher row; any other value builds the unlock card, and
        // getItemViewType only produces 1 for footer entries.
        return if (viewType == 0) {
            val binding =
                LoyaltyVoucherItemBinding.inflate(LayoutInflater.from(parent.context))
            LoyaltyVouchersViewHolder(binding)
        } else {
            val binding =
                LoyaltyVoucherEmptyItemBinding.inflate(LayoutInflater.from(parent.context))
            LoyaltyEmptyViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return mList.size

    }

    override fun getItemViewType(position: Int): Int {
        if (mList[position].isFooter) {
            return 1
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unlock card needs no per-position data, because its click handler is set once in its
        // init block.
        if (holder.itemViewType == 0) {
            (holder as LoyaltyVouchersViewHolder).bind(mList[position], couponTagHasMap)
        } else {
            (holder as LoyaltyEmptyViewHolder)
        }
    }

    /**
     * Only the exact string "En" shows vSemiCircle1 and vSemiCircle2 and hides the Ar pair; any
     * other language, including "en", shows the Ar pair instead. INVISIBLE keeps the hidden pair's
     * space in the layout.
     */
    private fun setMarginForSemiCircles(currentLanguage: String, mBinding: LoyaltyVoucherItemBinding) {

        if (currentLanguage == "En") {
                mBinding.vSemiCircle1.visibility = View.VISIBLE
                mBinding.vSemiCircle2.visibility = View.VISIBLE
                mBinding.vSemiCircleAr1.visibility = View.INVISIBLE
                mBinding.vSemiCircleAr2.visibility = View.INVISIBLE
        }else{
                mBinding.vSemiCircle1.visibility = View.INVISIBLE
                mBinding.vSemiCircle2.visibility = View.INVISIBLE
                mBinding.vSemiCircleAr1.visibility = View.VISIBLE
                mBinding.vSemiCircleAr2.visibility = View.VISIBLE
        }
    }





    inner class LoyaltyVouchersViewHolder(val mBinding: LoyaltyVoucherItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Click handlers are set once per holder and read mList at the holder's position at the
         * moment of the tap, so a recycled holder reports whichever voucher it currently shows.
         */
        init {
            mBinding.llApplyNow.setOnClickListener {
                listener.applyNowClicked(mList[adapterPosition])
            }

            mBinding.ivCopy.setOnClickListener {
                listener.copyCouponClicked(mList[adapterPosition])
            }

            mBinding.ivInfo.setOnClickListener {
                listener.infoClicked(mList[adapterPosition])
            }
        }

        /**
         * Fields with an empty value are reset, so a recycled row does not keep the previous
         * voucher's logo, name or code.
         */
        fun bind(data: Voucher, couponTagHasMap: HashMap<String, String>?) {

            if(!TextUtils.isEmpty(data.rewardInfo?.imageUrl)){
                LoyaltyUtils.loadImages(mBinding.ivTopLogo,data.rewardInfo?.imageUrl,R.drawable.product_placeholder)
            } else {
                mBinding.ivTopLogo.setImageResource(R.drawable.product_placeholder)
            }
            // A non-empty label gates the name, but the text shown is the heading localized for
            // currentLanguage.
            if (!TextUtils.isEmpty(data.rewardInfo?.label)){
                mBinding.tvVoucherName.text = data.rewardInfo?.getLocalizedHeading(currentLanguage)
            } else {
                mBinding.tvVoucherName.text = ""
            }
            if (!TextUtils.isEmpty(data.couponCode)) {
                mBinding.tvCouponCode.text = data.couponCode
            } else {
                mBinding.tvCouponCode.text = ""
            }

            // The tag badge shows only when the voucher's coupon tag is a key in the map, and the
            // matching value is the image passed to loadImages. INVISIBLE keeps the badge's space
            // when there is no match.
            if (couponTagHasMap!=null && couponTagHasMap.containsKey(data.rewardInfo?.extraJson?.couponTag)){
                mBinding.ivTag.visibility = View.VISIBLE
                LoyaltyUtils.loadImages(mBinding.ivTag,couponTagHasMap[data.rewardInfo?.extraJson?.couponTag],R.drawable.product_placeholder)
            }else{
                mBinding.ivTag.visibility = View.INVISIBLE
            }

                mBinding.shimmer1.startShimmer()


            // A missing reward id skips this event
            data.rewardInfo?.let {
                FirebaseLoyaltyEvents.loyaltyUnclockedVoucherView(
                    data.rewardInfo?.getLocalizedSubHeading(currentLanguage)?:"",data.rewardInfo?.id ?: return@let,data.couponCode?:"")
            }

            // A missing reward id skips only this event; blank
            // strings stand in for a missing sub-heading or code.
            data.rewardInfo?.let {
                LoyaltyTreasureDataEvents.trackLoyaltyUnlockedVoucherEvent("ViewSampleLoyaltyHomeUnlockedVoucher",
                    data.rewardInfo?.getLocalizedSubHeading(currentLanguage)?:"",data.rewardInfo?.id ?: return@let,data.couponCode?:"")
            }

            setMarginForSemiCircles(currentLanguage,mBinding)
            setVoucherExpiryData(data.expiresDate)
        }

        /**
         * A past expiry hides the block; a future one fills the text and sets the block back
         * to visible, so a recycled row hidden earlier is shown again.
         */
        private fun setVoucherExpiryData(expiresDate: Long?) {
            if(expiresDate!=null) {
                if (LoyaltyUtils.isExpiryTimeInNegative(mBinding.tvExpiryValue.context,expiresDate)) {
                    mBinding.clExpiry.visibility = View.GONE
                } else {
                    mBinding.tvExpiryValue.text = LoyaltyUtils.getExpiryTime(mBinding.tvExpiryValue.context, expiresDate)
                    mBinding.clExpiry.visibility = View.VISIBLE
                }

            }else{
                mBinding.clExpiry.visibility = View.GONE
            }
        }
    }

    inner class LoyaltyEmptyViewHolder(val mBinding: LoyaltyVoucherEmptyItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.cvMainContainer.setOnClickListener {
                listener.unlockMoreReward()
            }
        }
    }


    /**
     * Implemented by the host: copy, apply and info receive the tapped voucher, while
     * unlockMoreReward comes from a tap on the footer card.
     */
    interface LoyaltyVouchersListener {
        fun viewRewardHistory()
        fun unlockMoreReward()
        fun copyCouponClicked(data: Voucher)
        fun applyNowClicked(data: Voucher)
        fun infoClicked(data: Voucher)
    }


}
