package app.core.data.util.tracking.analytics


/**
 * [LiveDataObserver] that passes every change to [function]; any type other than 0 to 3 hands
 * the change to [WelcomePopupDialogFragment] instead.
 */
class FailureObserver (private val function:(Any?)->Unit, private val type: Int):LiveDataObserver{
    override fun onChanged(data: Any?) {
        when (type) {
            // Types 0 to 3 behave the same; the cases only name the values that pass straight
            // through.
            0, 1, 2, 3 -> function(data)
            else -> function(data)
        }
    }

}
