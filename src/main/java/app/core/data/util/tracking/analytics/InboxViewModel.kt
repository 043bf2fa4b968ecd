/*
 * Holds observable inbox state: the CleverTap message list, the selected message and a badge
 * count.
 */
package app.core.data.util.tracking.analytics

import com.clevertap.android.sdk.inbox.CTInboxMessage

class InboxViewModel(private val repo: InboxRepository) : ViewModelBase() {
    val messages = ResultLiveData<List<CTInboxMessage>>()
    val selectedMessage = ResultLiveData<CTInboxMessage?>()
    val badgeCount = ResultLiveData<Int?>()

}
