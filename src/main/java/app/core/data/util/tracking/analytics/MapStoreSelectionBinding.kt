package app.core.data.util.tracking.analytics

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.kfc.oman.R

/** View binding of fragment_map_based_delivery_pickup, the map store selection screen. */
class MapStoreSelectionBinding(
    val root: ConstraintLayout,
    val backgroundOrderMode: View,
    val bottomStoreListView: ConstraintLayout,
    val btnProceed: AppCompatButton,
    val countChangeBottomView: CountChangeBottomViewBinding,
    val flMapContainer: FrameLayout,
    val infoContainer: ConstraintLayout,
    val ivCurrentLoc: AppCompatImageView,
    val mainLayout: ConstraintLayout,
    val mapGroupContainer: Group,
    val orderMode: StoreInfoBinding,
    val rvStores: RecyclerView,
    val scanQR: AppCompatTextView,
    val scanQRView: QrScannerBinding,
    val searchError: NoLocationResultsBinding,
    val toolbarmap: ToolbarMapBinding,
    val tvStoreCount: AppCompatTextView,
    val txtAllStoreClosedMsg: AppCompatTextView,
    val txtMessage: AppCompatTextView,
    val txtOkBtn: AppCompatTextView,
) {
    /** The view the screen's click handler closes the store's status card on: the background behind the order-mode card. */
    val backButton get() = backgroundOrderMode

    /** The small loader beside locate me, shown while the stores load. */
    val mapLoader get() = root.findViewById<ProgressBar>(R.id.mapLoader)
}
