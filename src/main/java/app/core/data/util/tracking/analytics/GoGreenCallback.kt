package app.core.data.util.tracking.analytics

import com.torlevex.api.model.OptionalGoGreenConfig
import java.util.concurrent.Callable

/**
 * Fetches the go-green options of the cart (POST menu-service/v20/gogreen/config); the old config
 * stays when the answer holds none.
 */
class GoGreenCallback(val viewModel: CartViewModel, val oldConfig: OptionalGoGreenConfig) : Callable<OptionalGoGreenConfig> {

    override fun call(): OptionalGoGreenConfig {
        val response = viewModel.dependencies.app.dataManager.apiManager.apiClient!!
            .getOptionalGoGreenConfig(HashMap()).execute()
        return response.body()?.data ?: oldConfig
    }
}
