package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the map store screen's store status card (R.id.orderMode): the open row with the
 * store name and its action, and the closed card with the name, the not-available text and the
 * order-mode hint.
 */
class StoreInfoBinding(
    val root: ConstraintLayout,
    val openButton: AppCompatImageView,
    val closedButton: AppCompatImageView,
    val openContainer: ConstraintLayout,
    val statusText: AppCompatTextView,
    val actionRow: ConstraintLayout,
    val orderModeText: AppCompatTextView,
    val openStoreName: AppCompatTextView,
    val closedName: AppCompatTextView,
)
