package app.core.data.util.tracking.analytics

import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result

/** The cart's go-green options answer: new options go to the view model's go-green event, a failure to its failure event. */
class CartSourceObserver(private val viewModel: CartViewModel, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val result = t as Result<*>? ?: return
        if (result.isSuccessful && result.data != null) {
            viewModel.goGreenConfigEvent.setValue(Event(result.data as OptionalGoGreenConfig))
        } else if (result.failureResponse != null) {
            viewModel.failureEvent.setValue(Event(result.failureResponse))
        }
    }
}
