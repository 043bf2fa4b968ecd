package com.sydevan.me.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.me.ui.home.adapters.BestSellerAdapter
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderSelectionItemViewHolder
import com.sydevan.me.util.DialogHelper

/**
 * Click listener shared by several lists and dialogs; [type] says what [target] is.
 * 0: time-slot row, selects the slot; 1: best-seller card, opens the product; 2: cart, dismisses
 * the failure snackbar; 3: order row, selects the order; 4: surprise coupon info, nothing more
 * than the dialog already shows; 5: minimum-order dialog, closes it with the negative action.
 */
class OrderItemClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = target as TimeSlotAdapter.ViewHolder
                val adapter = holder.bindingAdapter as TimeSlotAdapter? ?: return
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                holder.rbDate.isChecked = true
                TimeSlotAdapter.onSlotChecked(adapter, holder.rbDate, holder.adapterPosition)
            }
            1 -> {
                val holder = target as BestSellerAdapter.ViewHolder
                val adapter = holder.bindingAdapter as BestSellerAdapter? ?: return
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                BestSellerAdapter.handleItemClick(adapter, holder.adapterPosition)
            }
            2 -> (target as CartFragment).snackbar?.dismiss()
            3 -> OrderSelectionItemViewHolder.performSelect(target as OrderSelectionItemViewHolder)
            5 -> {
                DialogHelper.currentDialog?.dismiss()
                (target as DialogHelper.DialogActionListener?)?.onNegative()
            }
        }
    }
}
