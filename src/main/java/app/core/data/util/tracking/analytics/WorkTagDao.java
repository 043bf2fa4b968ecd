/*
 * Reads and writes work tags through Room. getTagsForWorkSpec runs a DISTINCT tag query for one
 * work spec id and returns the tags as strings. The insert adapter built in the constructor holds
 * the insert statement for tag rows.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class WorkTagDao implements WorkTagSource {
    public final RoomDatabase database;
    public final WorkTagInsertAdapter insertionAdapter;

    public WorkTagDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new WorkTagInsertAdapter(roomDatabase);
    }

    public final ArrayList getTagsForWorkSpec(String workSpecId) {
        // The pooled query takes one bind argument and must be released after use, which the
        // finally block does.
        PooledQuery query = PooledQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id binds SQL NULL, and work_spec_id=NULL matches no rows, so the result is an
        // empty list.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(roomDatabase, query, false);
        try {
            // The list is sized from the row count; column 0 is the tag.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to the pool even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
