/*
 * Builds a dialog Uri from an action name and an optional Bundle, and replaces a null bundle with
 * an empty one. An action that matches a GamingAction rawValue gets the "fb.gg" authority and the
 * path "<action>/dialog/". Any other action gets the dialog authority and a path made of the Graph
 * API version, "/dialog/" and the action.
 */
package app.core.data.util.tracking.analytics

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.GamingAction

open class DialogUrlBuilder(action: String?, parameters: Bundle?) {
    @JvmField
    var uri: Uri

    init {
        var parameters = parameters
        if (parameters == null) {
            parameters = Bundle()
        }
        uri = if (GamingAction.values().map { it.rawValue }.contains(action)) {
            CrashReportingConfig.buildUri(
                String.format("%s", "fb.gg"),
                "$action/dialog/", parameters
            )
        } else {
            CrashReportingConfig.buildUri(
                DialogServerProtocol.getDialogAuthority(), SdkConfig.getGraphApiVersion() + "/dialog/" + action,
                parameters
            )
        }
    }
}
