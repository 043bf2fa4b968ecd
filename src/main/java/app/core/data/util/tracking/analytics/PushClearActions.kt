package app.core.data.util.tracking.analytics

import android.util.Log
import com.sydevan.me.MyFcmMessageListenerService
import com.sydevan.me.data.db.DbHelper
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/*
 * The steps of a data-clear push (MyFcmMessageListenerService's static helpers): each clear runs off the main
 * thread; its error is logged and its completion has nothing more to do.
 */

/** Empties the cart (cart rows and their customizations). */
class ClearUserSessionAction(val kind: Int) : Action {
    override fun run() = MyFcmMessageListenerService.clearTables("t_cart_table", "t_customization")
}

/** Drops the stored image etags, so the home data and images are fetched again on the next load. */
class FetchHomeDataAction(val kind: Int) : Action {
    override fun run() = DbHelper.getInstance().imageEtagDao.deleteAll()
}

/** Empties the stored addresses (their sync status is FAILURE already). */
class MarkStatusFailureAction(val kind: Int) : Action {
    override fun run() = MyFcmMessageListenerService.clearTables("t_address")
}

/** Empties what the app keeps of the user's use: recent searches, rating feedback, previously ordered products. */
class ClearAllSessionsAction(val kind: Int) : Action {
    override fun run() = MyFcmMessageListenerService.clearTables("t_recent_search", "t_rating_feedback", "t_prev_ordered_products")
}

/** Empties the cart as the session's preferences go. */
class ActionHolder(val kind: Int) : Action, Consumer<Throwable> {
    override fun run() = MyFcmMessageListenerService.clearTables("t_cart_table", "t_customization")

    /** As the error end of the add-on stepper's quantity stream (kind 5): logged. */
    override fun accept(error: Throwable) {
        Log.e("ActionHolder", "quantity stream $kind failed", error)
    }
}

/** A clear that failed: logged. */
open class ClearErrorLogger(val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.d("MYFCMLIST", "clear failed", error)
    }
}

class ClearUserSessionCompleteAction(kind: Int) : ClearErrorLogger(kind)
class FetchHomeDataCompleteAction(kind: Int) : ClearErrorLogger(kind)
class MarkStatusErrorConsumer(kind: Int) : ClearErrorLogger(kind)
class ClearAllSessionsCompleteAction(kind: Int) : ClearErrorLogger(kind)
class ActionCompleteHandler(kind: Int) : ClearErrorLogger(kind)
class ResultCompleteAction(kind: Int) : ClearErrorLogger(kind)

/** A clear that went through: nothing more to do. */
open class ClearDoneAction(val kind: Int) : Action {
    override fun run() {
    }
}

class ClearUserSessionDoneAction(kind: Int) : ClearDoneAction(kind)
class FetchHomeDataErrorAction(kind: Int) : ClearDoneAction(kind)
class MarkStatusErrorAction(kind: Int) : ClearDoneAction(kind)
class ClearAllSessionsErrorAction(kind: Int) : ClearDoneAction(kind)

/** The push's clear went through: the result live data hears it. */
class ResultErrorConsumer(val result: ResultLiveData<Any>, val kind: Int) : Action {
    override fun run() {
        result.postValue(true)
    }
}
