/*
 * Cancels the wrapped WebDialog whenever the dialog this listener is registered on is cancelled.
 */
package app.core.data.util.tracking.analytics

import android.content.DialogInterface
import com.facebook.internal.WebDialog

class WebDialogCancelListener(private val dialog: WebDialog) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        dialog.cancel()
    }
}
