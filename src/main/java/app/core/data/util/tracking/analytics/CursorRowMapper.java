/*
 * Maps a query cursor to one TargetRecord made from the first column's id and the sequence number
 * given at construction.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;

public final class CursorRowMapper implements CursorQuery.CursorMapper {
    public final long sequenceNumber;

    public CursorRowMapper(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // The cursor is advanced once, so the query is expected to yield at least one row.
        cursor.moveToNext();
        long targetId = cursor.getLong(0);
        return new TargetRecord(targetId, this.sequenceNumber);
    }
}
