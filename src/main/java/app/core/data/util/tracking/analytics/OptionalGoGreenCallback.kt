package app.core.data.util.tracking.analytics

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.base.Result

/** Answer of the cart's go-green options request (POST menu-service/v20/gogreen/config), handed to [result]. */
class OptionalGoGreenCallback(private val result: ResultLiveData<Any>) : ResponseListener<OptionalGoGreenConfig> {
    override fun success(result: Result<OptionalGoGreenConfig>) {
        this.result.setValue(result)
    }
}
