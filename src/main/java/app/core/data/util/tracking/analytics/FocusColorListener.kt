/*
 * Recolours the owning TableDetailDialog's label as a watched view gains or loses focus: red while
 * focused and tab_text_color_selected otherwise. A missing label is skipped, and requireContext
 * needs the dialog to be attached.
 */
package app.core.data.util.tracking.analytics

import androidx.core.content.ContextCompat
import android.view.View
import com.kfc.oman.R

class FocusColorListener(val owner: TableDetailDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            owner.binding.label?.setTextColor(
                ContextCompat.getColor(
                    owner.requireContext(), R.color.red
                )
            )
        } else {
            owner.binding.label?.setTextColor(
                ContextCompat.getColor(owner.requireContext(), R.color.tab_text_color_selected)
            )
        }
    }
}
