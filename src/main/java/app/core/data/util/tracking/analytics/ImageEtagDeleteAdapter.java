/*
 * Room shared statement that deletes every row of t_image_etag; Room compiles the query once and
 * reuses it on each call.
 */
package app.core.data.util.tracking.analytics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Empties t_image_etag. */
public final class ImageEtagDeleteAdapter extends SharedSQLiteStatement {
    public ImageEtagDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM t_image_etag";
    }
}
