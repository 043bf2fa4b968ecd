package app.core.data.util.tracking.analytics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Marks one image as checked now: binds the refresh time (1) and the image name (2). */
public final class ImageEtagUpdateAdapter extends SharedSQLiteStatement {
    public ImageEtagUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE t_image_etag SET imageRefreshTime = ? WHERE imageName = ?";
    }
}
