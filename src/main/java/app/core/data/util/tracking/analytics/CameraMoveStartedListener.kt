package app.core.data.util.tracking.analytics

import com.google.android.gms.maps.GoogleMap
import com.sydevan.gms.map.AmericanaMap

/**
 * Hands GoogleMap's camera-move-started reason (1 gesture, 2 API animation, 3 developer
 * animation) to the screen as an AmericanaMap.CameraMoveReason; any other value is UnKnown.
 */
class CameraMoveStartedListener(private val listener: AmericanaMap.OnCameraMoveListener) :
    GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        listener.onCameraMove(
            when (reason) {
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> AmericanaMap.CameraMoveReason.REASON_GESTURE
                GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> AmericanaMap.CameraMoveReason.REASON_API_ANIMATION
                GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> AmericanaMap.CameraMoveReason.REASON_DEVELOPER_ANIMATION
                else -> AmericanaMap.CameraMoveReason.UnKnown
            }
        )
    }
}
