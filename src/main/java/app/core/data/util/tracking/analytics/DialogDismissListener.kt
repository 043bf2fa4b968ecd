package app.core.data.util.tracking.analytics

import android.view.View

class DialogDismissListener (
    val dialog: android.app.Dialog,
    val kind: Int
) : View.OnClickListener {

    /** The saved-address screen's delete dialog hands its action listener too; its "not sure" only closes the dialog. */
    constructor(listener: com.sydevan.me.util.DialogHelper.DialogActionListener?, dialog: android.app.Dialog, kind: Int) : this(dialog, kind)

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
