/*
 * Holds the views of the detail sheet, which bind looks up by id once so callers can reuse the
 * references. The store card is a nested StoreDetail whose views are found inside the card's own
 * container view.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.kfc.oman.R

/** View binding of map_dialog_table_detail: the table or car detail sheet of the map store screen. */
class TableDetailBinding(
    val root: View,
    val ivCross: AppCompatImageView?,
    val storeDetail: StoreDetail,
    val imgSingleSelection: AppCompatImageView?,
    val title: AppCompatTextView,
    val label: AppCompatTextView?,
    val txtChooseTitle: AppCompatTextView,
    val detailGroup: Group?,
    val deliveryInstruction: AppCompatTextView,
    val edtDetail: AppCompatEditText,
    val txtHint: AppCompatTextView,
    val txtCharLimit: AppCompatTextView,
    val btnProceed: AppCompatButton,
) {
    /** The picked store's card at the top of the sheet. */
    class StoreDetail(
        val root: View,
        val nameText: AppCompatTextView?,
        val addressText: AppCompatTextView?,
        val distanceText: AppCompatTextView?,
        val checkBox: AppCompatCheckBox?,
        val statusText: AppCompatTextView?,
        val statusMessage: AppCompatTextView?,
    )

    companion object {
        @JvmStatic
        fun bind(view: View): TableDetailBinding {
            // The card's children are searched inside this container, so their ids match only
            // within the card. If the layout has no storeDetail view, store is null and the next
            // lookups throw NullPointerException.
            val store = view.findViewById<View>(R.id.storeDetail)
            // Arguments are positional, so their order must follow the constructor; several are
            // AppCompatTextView, so a swap would still compile. A null lookup for a non-null
            // parameter such as title or btnProceed fails here, while nullable ones such as label
            // or detailGroup just stay null.
            return TableDetailBinding(
                view,
                view.findViewById(R.id.ivCross),
                StoreDetail(
                    store,
                    store.findViewById(R.id.txtStoreName),
                    store.findViewById(R.id.txtStoreAddress),
                    store.findViewById(R.id.txtDirection),
                    store.findViewById(R.id.checkBox),
                    store.findViewById(R.id.txtStoreStatus),
                    store.findViewById(R.id.txtStoreStatusMessage),
                ),
                view.findViewById(R.id.imgSingleSelection),
                view.findViewById(R.id.title),
                view.findViewById(R.id.label),
                view.findViewById(R.id.txtChooseTitle),
                view.findViewById(R.id.detailGroup),
                view.findViewById(R.id.deliveryInstruction),
                view.findViewById(R.id.edtDetail),
                view.findViewById(R.id.txtHint),
                view.findViewById(R.id.txtCharLimit),
                view.findViewById(R.id.btnProceed),
            )
        }
    }
}
