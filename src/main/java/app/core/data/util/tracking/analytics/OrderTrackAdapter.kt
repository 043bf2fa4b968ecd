package app.core.data.util.tracking.analytics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kfc.oman.R
import com.sydevan.me.ui.home.menu.track_order.TrackOrderListViewHolder
import com.torlevex.api.model.order.OrderHistoryList

/** The orders listed on the track-order screen. */
class OrderTrackItems : ArrayList<OrderHistoryList>()

/** Rows of the user's orders on the track-order screen; a row or its track button tracks the order. */
class OrderTrackAdapter(@JvmField val items: OrderTrackItems, private val listener: OrderTrackListener) :
    RecyclerView.Adapter<TrackOrderListViewHolder>() {

    interface OrderTrackListener : TrackOrderListViewHolder.ActionListener {
        fun onTrackOrder(order: OrderHistoryList)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackOrderListViewHolder =
        TrackOrderListViewHolder(ViewInflater.inflate(parent, R.layout.item_track_order_list, parent, false), listener)

    override fun onBindViewHolder(holder: TrackOrderListViewHolder, position: Int) {
        holder.bindOrder(items[position], null)
    }

    fun setOrders(orders: List<OrderHistoryList>?) {
        items.clear()
        if (orders != null) items.addAll(orders)
        notifyDataSetChanged()
    }
}
