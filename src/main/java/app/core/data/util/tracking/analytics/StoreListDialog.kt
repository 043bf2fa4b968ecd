/*
 * A bottom sheet whose whole content is a RecyclerView built in code, listing the stores from the
 * "List" argument in two-line platform rows. Selection goes through the static listener in the
 * companion, so it must be set before a row is tapped, and it is shared by every instance of the
 * sheet.
 */
package app.core.data.util.tracking.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlevex.api.model.address.Store

/**
 * Bottom sheet of the map's stores (argument "List", sorted by status); a tapped store is handed
 * to [listener] with its position and the sheet closes.
 */
class StoreListDialog : BottomSheetDialogFragment() {

    /** Names the sheet in the fragment manager. */
    class Tag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing "List" give an empty list, so the sheet opens blank
        // instead of failing.
        val stores: List<Store> = arguments?.getParcelableArrayList<Store>("List") ?: emptyList()
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // simple_list_item_2 supplies the text1 and text2 views filled below; the
                // anonymous holder adds no fields.
                val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val store = stores[position]
                holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = store.localizedName
                holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = store.address
                // The listener is set again on each bind, capturing that bind's position and
                // store, so a recycled row reports the store it currently shows.
                holder.itemView.setOnClickListener {
                    // With no listener set, the tap still closes the sheet.
                    listener?.onStoreSelected(position, store)
                    dismiss()
                }
            }

            override fun getItemCount(): Int = stores.size
        }
        return list
    }

    companion object {
        @JvmField
        var listener: OnStoreSelectListener? = null
    }
}
