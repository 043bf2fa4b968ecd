package app.core.data.util.tracking.analytics

import android.view.View
import com.kfc.oman.R

/**
 * The detail field of the choose-order-mode sheet: while it has focus the store card turns grey,
 * and it turns white again when the focus leaves.
 */
class EditTextFocusListener(val owner: ChooseOrderModeDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        owner.binding?.storeDetail?.rootView?.setBackgroundResource(
            if (hasFocus) R.drawable.map_store_selector_grey_12corner else R.drawable.bg_white_12corner
        )
    }
}
