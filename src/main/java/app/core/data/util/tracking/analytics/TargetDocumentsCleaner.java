/*
 * Removes targets that are no longer active, one cursor row at a time. Each row's target id is
 * checked against the active map; for inactive ones the documents are deleted first, then the
 * target row, and both the store's target count and the caller's counter are updated.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;
import android.util.SparseArray;

public final class TargetDocumentsCleaner implements CursorConsumer {
    public final LocalStore localStore;
    public final SparseArray activeTargets;
    /**
     * A one-element array, so the caller can read the number removed after the cursor is consumed.
     */
    public final int[] removedCount;

    public TargetDocumentsCleaner(LocalStore localStore, SparseArray activeTargets, int[] removedCount) {
        this.localStore = localStore;
        this.activeTargets = activeTargets;
        this.removedCount = removedCount;
    }

    @Override
    public final void accept(Object obj) {
        Cursor cursor = (Cursor) obj;
        int targetId = cursor.getInt(0);
        // Targets present in activeTargets are kept untouched.
        if (activeTargets.get(targetId) == null) {
            LocalStore localStore = this.localStore;
            localStore.getClass();
            Object[] args = {Integer.valueOf(targetId)};
            SqlExecutor sqlExecutor = localStore.db;
            // Documents go before their target, so no document rows remain for a target id that no
            // longer exists.
            sqlExecutor.execute("DELETE FROM target_documents WHERE target_id = ?", args);
            sqlExecutor.execute("DELETE FROM targets WHERE target_id = ?", targetId);
            localStore.targetCount -= (long) 1;
            // Counts one per deleted target, matching the one subtracted from targetCount.
            this.removedCount[0] = this.removedCount[0] + 1;
        }
    }
}
