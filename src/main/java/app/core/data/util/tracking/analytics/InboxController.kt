/*
 * Fragment that builds an AppInboxView in code, registers itself as the view's listener, and feeds
 * it CleverTap inbox messages through a MutableLiveData observed by CountObserver. Callbacks from
 * the view go to the CleverTap API: opening marks a message read and records a view, deleting and
 * clearing delete by id, and handling records a click. Each CleverTap call is skipped when
 * App.cleverTapApi is null.
 */
package app.core.data.util.tracking.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.sydevan.me.App
import com.torlevex.notificationcenter.ui.customviews.AppInboxView

/**
 * The App Inbox screen: hosts the AppInboxView, fills it with the CleverTap inbox messages and
 * hands what the view reports (opened, deleted, cleared) back to CleverTap.
 */
class InboxController : Fragment(), InboxMessageHandler {
    var inboxView: AppInboxView? = null
    val appInboxView: AppInboxView? get() = inboxView
    private val messages = MutableLiveData<List<CTInboxMessage>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AppInboxView(requireContext(), null).also {
            // The listener is set before the view is returned, so any callback the view raises
            // reaches this fragment.
            it.listener = this
            inboxView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any kind CountObserver does not list is an inbox delivery; the messages are appended.
        messages.observe(viewLifecycleOwner, CountObserver(this, INBOX_MESSAGES))
        // The observer is registered before the value is set, so this list reaches it once the
        // view lifecycle is started. An empty list is delivered when CleverTap is unavailable.
        messages.value = App.cleverTapApi?.allInboxMessages ?: ArrayList()
    }

    override fun messageOpened(messageId: String?) {
        App.cleverTapApi?.markReadInboxMessage(messageId)
        App.cleverTapApi?.pushInboxNotificationViewedEvent(messageId)
    }

    override fun messageRemoved(messageId: String?) {
    }

    override fun messageDeleted(messageId: String?) {
        App.cleverTapApi?.deleteInboxMessage(messageId)
    }

    override fun backPressed() {
        activity?.onBackPressed()
    }

    override fun allMessagesCleared(messages: ArrayList<CTInboxMessage>) {
        // The cleared messages are reduced to their ids and deleted in one call; two messages with
        // ids a and b send [a, b].
        App.cleverTapApi?.deleteInboxMessagesForIDs(ArrayList(messages.map { it.messageId }))
    }

    override fun handleMessage(messageId: String) {
        App.cleverTapApi?.pushInboxNotificationClickedEvent(messageId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops appInboxView from returning a destroyed view; it stays null
        // until the next onCreateView.
        inboxView = null
    }

    companion object {
        const val DEFAULT_INBOX_ID = 0
        private const val INBOX_MESSAGES = 17
    }
}
