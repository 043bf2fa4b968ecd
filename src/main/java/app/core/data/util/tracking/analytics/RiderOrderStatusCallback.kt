/*
 * Passes the parsed body of each order status reply on as a one-time Event.
 */
package app.core.data.util.tracking.analytics

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answer of the rider tracking order status: a returned status is posted to [liveData]. */
class RiderOrderStatusCallback(
    private val liveData: ResultLiveData<Event<RiderTrackingOrderStatusModel>>
) : Callback<RiderTrackingOrderStatusModel> {

    override fun onResponse(call: Call<RiderTrackingOrderStatusModel>, response: Response<RiderTrackingOrderStatusModel>) {
        // A response with no body, which Retrofit gives for non-2xx statuses, posts nothing. A
        // failed call in onFailure posts nothing either.
        val model = response.body() ?: return
        liveData.postValue(Event(model))
    }

    override fun onFailure(call: Call<RiderTrackingOrderStatusModel>, t: Throwable) {
    }
}
