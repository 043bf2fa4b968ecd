package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View

/** The cross of a dialog: closes it; its dismiss listener decides what closing means. */
class DialogCloseListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
