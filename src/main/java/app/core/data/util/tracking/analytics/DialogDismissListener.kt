package app.core.data.util.tracking.analytics

import android.view.View

class DialogDismissListener (
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    val kind: Int
) : View.OnClickListener {

    /**
     * Every kind ends the same way, so kind has no effect on what a click does.
     */
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
            dialog.dismiss()
        }
            else -> {
                dialog.dismiss()
            }
        }
    }

}
