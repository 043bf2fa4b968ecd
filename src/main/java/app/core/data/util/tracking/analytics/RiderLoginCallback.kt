package app.core.data.util.tracking.analytics

import com.google.gson.Gson
import com.sydevan.me.riderTracking.repo.RiderTrackingRepo
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the rider tracking login: the login is stored under RIDER_TRACKING_LOGIN_DATA, where
 * the order status calls and the tracking page read their token, and posted to [liveData].
 */
class RiderLoginCallback(
    private val repository: RiderTrackingRepo,
    private val liveData: ResultLiveData<Event<RiderTrackingLoginModel>>
) : Callback<RiderTrackingLoginModel> {

    override fun onResponse(call: Call<RiderTrackingLoginModel>, response: Response<RiderTrackingLoginModel>) {
        val model = response.body() ?: return
        repository.appComponent.prefManager.preferences.edit()
            .putString("RIDER_TRACKING_LOGIN_DATA", Gson().toJson(model)).apply()
        liveData.postValue(Event(model))
    }

    override fun onFailure(call: Call<RiderTrackingLoginModel>, t: Throwable) {
    }
}
