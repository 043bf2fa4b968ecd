package app.core.data.util.tracking.analytics

import com.clevertap.android.sdk.inapp.InAppController
import org.json.JSONArray

/**
 * Evaluates the "App Launched" event and passes any matching in-apps to the [InAppController].
 */
class InAppEventTask(
    @JvmField val inAppController: InAppController,
    @JvmField val profile: DeviceDetails,
    @JvmField val cleverTapInstanceConfig: com.clevertap.android.sdk.inapp.evaluation.a,
    @JvmField val rtkFeatureRepository: SessionMetadata
) : () -> Any? {

    override fun invoke(): Any? {
        // Evaluate the app launched event and hand over the matching in-apps, if any
        val ccAttrMap = JsonMaps.toMap(profile.launchProperties())
        val validEvents = EventData(
            "App Launched",
            ccAttrMap,
            rtkFeatureRepository.userLocation
        )
        val evaluatedInAppsAppLaunched: JSONArray = cleverTapInstanceConfig.d(validEvents)
        // The controller is called only when at least one in-app matched.
        if (evaluatedInAppsAppLaunched.length() > 0) {
            inAppController.e(evaluatedInAppsAppLaunched)
        }
        return null
    }
}
