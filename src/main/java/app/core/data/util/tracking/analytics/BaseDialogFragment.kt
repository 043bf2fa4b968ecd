package app.core.data.util.tracking.analytics

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kfc.oman.R

/** The map screens' bottom-sheet dialogs, shown in the app's bottom-sheet style. */
open class BaseDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.BottomSheetDialog
}
