/*
 * Holds the root of the no-results layout together with its message, title, yes and no views, each
 * looked up by id in bind.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.kfc.oman.R

/** View binding of the map store screen's "outside the country / no results" view. */
class NoLocationResultsBinding(
    val root: View,
    val messageText: AppCompatTextView?,
    val noResultsText: AppCompatTextView?,
    val popupYes: View?,
    val popupNo: View?,
) {
    companion object {
        /**
         * JvmStatic lets Java call NoLocationResultsBinding.bind(view); each child is nullable
         * because findViewById returns null when the id is missing from the given view.
         */
        @JvmStatic
        fun bind(view: View) = NoLocationResultsBinding(
            view, view.findViewById(R.id.tv_no_result_popup_msg), view.findViewById(R.id.tv_no_result_popup_title),
            view.findViewById(R.id.tv_popup_yes), view.findViewById(R.id.tv_popup_no)
        )
    }
}
