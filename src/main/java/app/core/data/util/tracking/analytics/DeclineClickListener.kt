/*
 * Adapts a Kotlin lambda to a dialog button listener, running it on every click whatever the
 * dialog or button.
 */
package app.core.data.util.tracking.analytics

import android.content.DialogInterface

class DeclineClickListener (private val onDecline: () -> Unit
): DialogInterface.OnClickListener {
    override fun onClick(dialoginterface: DialogInterface?, i: Int) {
        onDecline.invoke()
    }
}
