package app.core.data.util.tracking.analytics

import com.facebook.appevents.AccessTokenAppIdPair

/**
 * This class manages all the interactions with the persistent store for app events.
 */
object AppEventStore {
    /**
     * Persists the events of the specified session to the persistent store.
     *
     * @param accessTokenAppId the accessTokenAppId for which the events belong to
     * @param appEvent the session events to persist
     */
    @JvmStatic
    @Synchronized
    fun persistEvent(accessTokenAppId: AccessTokenAppIdPair?, appEvent: SessionEvents?) {
        if (ExceptionGuard.isTracked(AppEventStore::class.java)) {
            return
        }
        try {
            // The store is read and cleared before the merge, so the saved file holds the old
            // events plus these ones and nothing is written twice.
            val persistedEvents =
                EventDiskStore.readAndClearStore()
            // A null appEvent throws here and is passed to the exception guard, so the store may
            // stay cleared and nothing is saved.
            persistedEvents.addEvents(accessTokenAppId, appEvent!!.eventsToPersist())
            EventDiskStore.saveEventsToDisk(persistedEvents)
        } catch (th: Throwable) {
            ExceptionGuard.reportCrash(th, AppEventStore::class.java)
        }
    }

    /**
     * Persists every session of the given collection to the persistent store.
     *
     * @param eventsToPersist the collection to persist
     */
    @JvmStatic
    @Synchronized
    fun persistEvents(eventsToPersist: EventCollection) {
        if (ExceptionGuard.isTracked(AppEventStore::class.java)) {
            return
        }
        try {
            // Reading clears the store, so a failure before the save below can leave it empty.
            val previouslyPersistedEvents =
                EventDiskStore.readAndClearStore()
            for (accessTokenAppId in eventsToPersist.keySet()) {
                val sessionEvents = eventsToPersist[accessTokenAppId]
                // A key whose value is null aborts the whole batch; the exception guard handles it
                // and nothing is saved.
                checkNotNull(sessionEvents) { "Required value was null." }
                previouslyPersistedEvents.addEvents(accessTokenAppId, sessionEvents.eventsToPersist())
            }
            EventDiskStore.saveEventsToDisk(previouslyPersistedEvents)
        } catch (th: Throwable) {
            ExceptionGuard.reportCrash(th, AppEventStore::class.java)
        }
    }

    const val NO_FLAGS = 0
}
