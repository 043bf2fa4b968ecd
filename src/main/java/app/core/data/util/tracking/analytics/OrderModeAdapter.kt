/*
 * Binds each entry of subTypes to one row, in list order. A row's selected state and its icon both
 * follow the entry's isSelected flag. A click passes the bound entry to the listener, with an
 * empty string as the second argument.
 */
package app.core.data.util.tracking.analytics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kfc.oman.R
import com.torlevex.api.model.config.AddressSubType

/**
 * The order modes offered in the choose-order-mode sheet (item_map_choose_order_mode): name and
 * icon of each, the picked one marked selected. A tap hands the mode to the listener.
 */
class OrderModeAdapter(
    val subTypes: List<AddressSubType>,
    val listener: OnDismissListener,
) : RecyclerView.Adapter<OrderModeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both lookups may be null, so a layout without one of these views still binds and skips
         * that view.
         */
        val name: AppCompatTextView? = view.findViewById(R.id.txtOrderMode)
        val icon: AppCompatImageView? = view.findViewById(R.id.imgOrderMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_map_choose_order_mode, parent, false))

    override fun getItemCount(): Int = subTypes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subType = subTypes[position]
        holder.name?.text = subType.getLocalizedName()
        // A selected entry loads image. Any other entry loads imageAlt, or image when imageAlt is
        // null, because the elvis belongs only to the else branch.
        holder.icon?.let { Glide.with(it).load(if (subType.isSelected) subType.image else subType.imageAlt ?: subType.image).into(it) }
        holder.itemView.isSelected = subType.isSelected
        // The click handler captures the entry bound now, so a recycled row reports whatever it
        // last showed.
        holder.itemView.setOnClickListener { listener.onOrderModeSelected(subType, "") }
    }
}
