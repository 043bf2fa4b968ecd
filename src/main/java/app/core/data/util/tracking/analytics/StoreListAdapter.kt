/*
 * Shows stores as RecyclerView cards, with names and addresses in Arabic or English by isArabic,
 * from the public stores list. Each bind reads a Store's isSelected flag to pick the border,
 * checkbox state and label; only unselected cards get the card click and checkbox listeners. With
 * showSelectionIndicator, the info button is visible and passes its store to
 * listener.onDirectionsClicked. A status line below follows storeStatusType.
 */
package app.core.data.util.tracking.analytics

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kfc.oman.R
import com.torlevex.api.model.address.Store

class StoreListAdapter(val isArabic: Boolean, val showSelectionIndicator: Boolean, val listener: OnLocationListener): RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {
    inner class StoreViewHolder(val binding: ItemMapStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Handle info button click
            if (showSelectionIndicator) {
                binding.infoButton.setOnClickListener {
                    // Read at click time so the store matches the row's current place;
                    // NO_POSITION, given while the row has no adapter position, is ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onDirectionsClicked(stores[position])
                }
            }
        }
    }

    val stores = ArrayList<Store>()

    override fun getItemCount() = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ItemMapStoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        val itemView = holder.binding
        itemView.tvStoreName.text = if (isArabic) store.nameAr else store.nameEn
        val storeName = if (isArabic) store.addressAr else store.addressEn
        itemView.tvStoreAddress.text = storeName
        // Drop the listener left by an earlier bind of this recycled holder, so setting isChecked
        // below does not fire it for the wrong store.
        itemView.checkBox.setOnCheckedChangeListener(null)

        itemView.checkBox.isChecked = store.isSelected

        // A selected store's checkbox cannot be toggled off from the row.
        itemView.checkBox.isClickable = !store.isSelected
        itemView.checkBox.isEnabled = !store.isSelected

        itemView.checkBox.text = if(itemView.checkBox.isChecked) Localizer.getInstance(itemView.checkBox.context).getString(
            R.string.selected) else Localizer.getInstance(itemView.checkBox.context).getString(
            R.string.s_select)
        // INVISIBLE keeps the button's space in the layout.
        itemView.infoButton.visibility = if(showSelectionIndicator) View.VISIBLE else View.INVISIBLE

        if(store.isSelected) {
            itemView.storeContainer.setBackgroundResource(R.drawable.d_map_store_selected_store_border)
            // Selected cards get no click handler, so tapping the card or its name does nothing.
            itemView.storeContainer.setOnClickListener(null)
        } else{
            itemView.storeContainer.setBackgroundResource(R.drawable.map_store_selector_black_6_corner)
            itemView.checkBox.setOnCheckedChangeListener(
                StoreCheckListener(
                    store,
                    this,
                    position
                )
            )
            // Both listeners capture position at bind time.
            itemView.storeContainer.setOnClickListener(StoreClickListener(store, this, position))
        }
        // A tap on the name counts as a tap on the card.
        itemView.tvStoreName.setOnClickListener { itemView.storeContainer.performClick() }
        val tvStatus = itemView.tvStoreStatus
        val tvStoreTiming = itemView.tvStoreTiming
        // Type 1 shows the message with an icon and blank timing; 2 and 3 show an open or closed
        // label with the message as timing; any other value leaves these views as a previous bind
        // set them.
        when (store.storeStatusType) {
            1 -> {
                tvStatus.text = store.storeStatusMessage
                tvStoreTiming.text = ""
                val icon = ContextCompat.getDrawable(tvStatus.context, R.drawable.ic_map_error_small)!!
                tvStatus.setTextColor(tvStatus.context.getColor(R.color.color_orange_add_number))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null)
            }

            2 -> {
                // Inside this branch the condition always picks R.string.open; in branch 3 it
                // always picks R.string.closed.
                tvStatus.text = "${tvStatus.context.getString(if(store.storeStatusType == 2) R.string.open else R.string.closed)} . "
                tvStoreTiming.text = store.storeStatusMessage
                tvStatus.setTextColor(tvStatus.context.getColor(R.color.red))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }
            3 -> {
                tvStatus.text = "${tvStatus.context.getString(if(store.storeStatusType == 2) R.string.open else R.string.closed)} . "
                tvStoreTiming.text = store.storeStatusMessage
                tvStatus.setTextColor(tvStatus.context.getColor(R.color.c_edit_cursor))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }
        }
    }
}
