/*
 * Turns a route lookup response into callbacks on listener. When the first route has legs, the
 * first leg and its distance go to onLegDistance. Every path through onError and onDirection ends
 * with exactly one onFinished call.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.gms.direction.model.Direction

class DirectionResponseHandler(listener: DirectionResultListener) :
    DirectionResponseCallback {

    /**
     * Holds the constructor's listener under the DirectionFetcher.DirectionCallback type, and
     * every callback below goes through it.
     */
    val listener: DirectionFetcher.DirectionCallback = listener

    override fun onError(t: Throwable) {
        listener.onFinished()
    }

    override fun onDirection(direction: Direction?) {

        // A null direction calls onFinished and returns.
        if (direction == null) {
            listener.onFinished()
            return
        }

        // isOK alone is not enough: a missing or empty route list, or a first route with no legs,
        // skips onLegDistance but still reaches onFinished.
        if (direction.isOK && direction.routeList != null && !direction.routeList.isEmpty()) {
            val route = direction.routeList[0]
            if (route.legList != null && route.legList.isNotEmpty()) {
                val leg = route.legList[0]
                var distance = 0f
                // A leg without a distance object is still reported, with distance 0f.
                if (leg.distance != null) {
                    val distanceValue = leg.distance.value
                    val isTextDistance =
                        distanceValue != null && distanceValue == 0L && !leg.distance?.text.isNullOrEmpty()
                    // When value is 0 but text is set, the text is parsed instead. "250 m" gives
                    // 250f, and "1.2 km" gives 1200f. Text that cannot be parsed gives 0f.
                    if (isTextDistance) {
                        val strReplace = leg.distance.text
                        val isKm = strReplace.contains("km")
                        val digits = strReplace.replace("km", "").replace("m", "").trim()
                        distance = (digits.toFloatOrNull() ?: 0f) * (if (isKm) 1000f else 1f)
                    } else {
                        // Otherwise the numeric value is used as is, e.g. 1500 gives 1500f. A
                        // value of 0 with empty text gives 0f.
                        distance = leg.distance.value.toFloat()
                    }
                }

                listener.onLegDistance(leg, distance)
            }

        }
        listener.onFinished()

    }

}
