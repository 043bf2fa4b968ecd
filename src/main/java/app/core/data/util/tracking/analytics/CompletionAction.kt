package app.core.data.util.tracking.analytics

import android.util.Log
import io.reactivex.functions.Action

/** Completion end of a fire-and-forget background job; only logged. */
class CompletionAction(private val kind: Int) : Action {
    override fun run() {
        Log.d("CompletionAction", "background job $kind done")
    }
}
