/*
 * Reads and stores the rating state of each order through the rating-feedback DAO, sends ratings
 * through the feedback repository, and logs rating events to Firebase. getRatingFeedback returns
 * the DAO's LiveData directly, and saveRatingFeedback writes on the io scheduler. Each submit call
 * makes its own LiveData, which the repository listener fills once. The two track methods only
 * build a Bundle and log it, and they touch no stored state.
 */
package app.core.data.util.tracking.analytics

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.torlevex.api.db.entity.rating.RatingFeedback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.repo.FeedBackADPRepo
import io.reactivex.Completable
import io.reactivex.internal.observers.CallbackCompletableObserver

/**
 * The rating of a tracked order: what the user already did for it (stored per order id), and the
 * rating and written feedback sent to the feedback API; each answer comes back once as an Event.
 */
class RatingViewModel : BaseViewModel() {
    private val component = AppComponent.getInstance()
    private val repo = FeedBackADPRepo(component.adpDataManager)
    private val dao = component.dataManager.getDBManager().getRatingFeedbackDao()
    val ratingFeedbackEvent = ResultLiveData<Event<RatingFeedback?>>()

    /**
     * The DAO's LiveData is handed out as it is, and orderId is passed on without a null check.
     */
    fun getRatingFeedback(orderId: String?): LiveData<RatingFeedback> = dao.getRatingFeedbackById(orderId)

    fun saveRatingFeedback(feedback: RatingFeedback?) {
        // A null feedback is ignored, so nothing is written.
        if (feedback == null) return
        // The insert runs on the io scheduler, off the caller's thread. An error is only printed
        // and the completion handler is empty, so the caller gets no signal either way.
        Completable.fromAction { dao.insert(feedback) }.subscribeOn(SchedulerProvider.io)
            .subscribe(CallbackCompletableObserver({ it.printStackTrace() }, { }))
    }

    /**
     * A bare rating: no description, reason or extra, and withFeedback is false.
     */
    fun submitRating(rating: Int, order: OrderInfo?): LiveData<Event<Result<*>>> =
        submitFeedback(rating, null, null, null, order, false)

    /** The rating with the written description and the picked reason. */
    fun submitFeedback(rating: Int?, description: String?, reason: String?, extra: Any?, order: OrderInfo?,
                       withFeedback: Boolean): LiveData<Event<Result<*>>> {
        // Each call gets a fresh LiveData, so the answer to a submission reaches only the
        // observers of that call.
        val live = ResultLiveData<Event<Result<*>>>()
        repo.submitFeedback(rating, description, reason, order, object : ResponseListener<Void> {
            override fun success(result: Result<Void>) {
                // postValue lets the repository call back on any thread. The Result is wrapped in
                // an Event so that its consumer handles it once.
                live.postValue(Event(result))
            }
        })
        return live
    }

    fun trackFeedbackSubmit(rating: Int, description: String?, reason: String?, orderRef: String?, skipped: Boolean) {
        val bundle = Bundle()
        bundle.putInt("Rating", rating)
        bundle.putString("Reason", reason)
        bundle.putString("Description", description)
        bundle.putString("OrderRef", orderRef)
        bundle.putBoolean("Skipped", skipped)
        FirebaseEventTracker.logEvent("UserReviews", "SubmitFeedback", bundle)
    }

    fun trackRatingDialogAction(rating: Int, action: String, screen: String) {
        val bundle = Bundle()
        bundle.putString("EventCategory", "RateUs")
        bundle.putInt("EventAction", rating)
        // The numeric rating goes under EventAction and the button label under EventLabel. The
        // screen, such as "TrackOrder", becomes the logged action name.
        bundle.putString("EventLabel", action)
        FirebaseEventTracker.logEvent("UserReviews", screen, bundle)
    }
}
