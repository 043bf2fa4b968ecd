package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.torlevex.qr.model.QRConfigErrors

/** Kind 3: the carhop scanner takes the config's texts for codes it cannot use. */
class PermissionStateObserver(private val target: Any, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (kind == 3) {
            CarhopFragment.setQrConfigErrors(target as CarhopFragment, t as QRConfigErrors)
        }
    }
}
