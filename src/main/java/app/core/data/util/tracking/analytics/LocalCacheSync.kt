/*
 * Pushes an event through the local data store's upstream sync and turns any failure into a log
 * entry tagged with the account id, so the caller never sees the exception.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import com.clevertap.android.sdk.Logger
import org.json.JSONObject

class LocalCacheSync(
    @JvmField val localDataStore: LocalDataCache,
    logger: Logger,
    @JvmField val accountId: String
) : ResponseProcessor() {
    @JvmField val logger: BaseLogger = logger

    public override fun syncLocalCache(event: JSONObject, accountName: String, ctx: Context) {
        try {
            localDataStore.syncWithUpstream(ctx, event)
        } catch (e: Throwable) {
            (logger as Logger).p(accountId, "Failed to sync local cache with upstream", e)
        }
    }
}
