/*
 * Holds direct references to the views of the order-mode sheet, so callers reach each widget
 * without repeated lookups. The companion's bind takes the inflated root, finds every child by id
 * once and passes the results by position to the constructor. The nested StoreDetail gets its own
 * lookups, scoped to the store card view.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.kfc.oman.R

/** View binding of map_dialog_choose_order_mode: the order-mode choice sheet of the map store screen. */
class ChooseOrderModeBinding(
    val root: View,
    val ivCross: AppCompatImageView?,
    val storeDetail: StoreDetail?,
    val title: AppCompatTextView?,
    val singleOrderModeTitle: AppCompatTextView?,
    val singleSelectionGroup: Group?,
    val imgSingleSelection: AppCompatImageView?,
    val multipleSelectionView: View?,
    val rcyOrderMode: RecyclerView?,
    val dividerDetail: View?,
    val detailGroup: Group?,
    val txtchooeTitle: AppCompatTextView?,
    val deliveryInstruction: AppCompatTextView?,
    val edtDetail: AppCompatEditText?,
    val txtHint: AppCompatTextView?,
    val txtCharLimit: AppCompatTextView?,
    val btnProceed: AppCompatButton?,
) {
    /** The picked store's card at the top of the sheet. */
    class StoreDetail(
        val rootView: View,
        val storeName: AppCompatTextView?,
        val storeAddress: AppCompatTextView?,
        val txtDirection: AppCompatTextView?,
        val radioButton: AppCompatRadioButton?,
        val storeStatus: AppCompatTextView?,
        val storeStatusMessage: AppCompatTextView?,
    )

    companion object {
        @JvmStatic
        fun bind(view: View): ChooseOrderModeBinding {
            // The card is found as a plain View so its own children can be searched inside it. If
            // the layout lacks storeDetail, the let below gives null and none of the card's ids
            // are looked up.
            val store: View? = view.findViewById(R.id.storeDetail)
            // Arguments are positional and must follow the constructor's order. Two swapped views
            // of the same type would still compile and bind the wrong widgets. Any id missing from
            // the layout gives null for that field rather than an error.
            return ChooseOrderModeBinding(
                view,
                view.findViewById(R.id.ivCross),
                store?.let {
                    // Card ids are searched from the card view. An id that also appears elsewhere
                    // under root therefore resolves to the copy inside the card.
                    StoreDetail(
                        it,
                        it.findViewById(R.id.txtStoreName),
                        it.findViewById(R.id.txtStoreAddress),
                        it.findViewById(R.id.txtDirection),
                        it.findViewById(R.id.radioButton),
                        it.findViewById(R.id.txtStoreStatus),
                        it.findViewById(R.id.txtStoreStatusMessage),
                    )
                },
                view.findViewById(R.id.title),
                view.findViewById(R.id.singleOrderModeTitle),
                view.findViewById(R.id.singleSelectionGroup),
                view.findViewById(R.id.imgSingleSelection),
                view.findViewById(R.id.multipleSelectionView),
                view.findViewById(R.id.rcyOrderMode),
                view.findViewById(R.id.dividerDetail),
                view.findViewById(R.id.detailGroup),
                view.findViewById(R.id.txtChooseTitle),
                view.findViewById(R.id.deliveryInstruction),
                view.findViewById(R.id.edtDetail),
                view.findViewById(R.id.txtHint),
                view.findViewById(R.id.txtCharLimit),
                view.findViewById(R.id.btnProceed),
            )
        }
    }
}
