package app.core.data.util.tracking.analytics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kfc.oman.R
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon

/**
 * The tiers of a progressive coupon in the cart. A reached tier is applied on tap (asking first
 * when another coupon is applied); a tier not reached yet sends the user to the menu to add more.
 */
class ProgressiveCouponListAdapter(
    private val coupons: List<ProgressiveCoupon>,
    private val listener: CouponActionListener
) : RecyclerView.Adapter<ProgressiveCouponListAdapter.ViewHolder>() {

    interface CouponActionListener {
        fun onProgressiveArrowClicked(position: Int, coupon: ProgressiveCoupon, condition: String?)
        fun showReplaceCouponDialog(position: Int, coupon: ProgressiveCoupon)
        fun onProgressiveCouponApplied(coupon: ProgressiveCoupon?)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_coupon_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_coupon_name)
        val tvCondition: TextView = itemView.findViewById(R.id.tv_coupon_condition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progressive_coupon, parent, false))

    override fun getItemCount(): Int = coupons.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.tvName.text = coupon.freeItemName ?: coupon.couponCode
        // Below the tier's minimum the row tells how much more the cart needs.
        val remaining = coupon.minCartAmount - coupon.cartSubTotalAmount
        val condition = if (remaining > 0)
            String.format("%s %s", CartTextFormatter.formatDecimal(remaining), CurrencyHelper.getCurrency()) else null
        holder.tvCondition.text = condition ?: ""
        holder.itemView.isSelected = coupon.isSelected
        Glide.with(holder.ivIcon).load(coupon.freeItemIcon ?: coupon.iconUrl).into(holder.ivIcon)
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (coupon.isValidOffer) {
                if (!coupon.isSelected) listener.showReplaceCouponDialog(pos, coupon)
            } else {
                listener.onProgressiveArrowClicked(pos, coupon, condition)
            }
        }
    }
}
