/*
 * Room insertion adapter for ImageEtag rows. createQuery supplies an INSERT OR REPLACE statement
 * into t_image_etag, and bind fills its four placeholders from one entity in column order.
 */
package app.core.data.util.tracking.analytics;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydevan.me.data.db.DbHelper;
import com.sydevan.me.data.db.entity.ImageEtag;

public final class ImageEtagInsertAdapter extends EntityInsertionAdapter<ImageEtag> {
    public ImageEtagInsertAdapter(DbHelper dbHelper) {
        super(dbHelper);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ImageEtag imageEtag) {
        // Placeholders are 1-based and follow the column list in createQuery. Each nullable string
        // is bound with bindNull when it is absent.
        if (imageEtag.getImageName() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, imageEtag.getImageName());
        }
        if (imageEtag.getEtag() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, imageEtag.getEtag());
        }
        if (imageEtag.getLastModified() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, imageEtag.getLastModified());
        }
        // imageRefreshTime is bound with no null check.
        supportSQLiteStatement.bindLong(4, imageEtag.getImageRefreshTime());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes on a key replace the existing row instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `t_image_etag` (`imageName`,`etag`,`lastModified`,`imageRefreshTime`) VALUES (?,?,?,?)";
    }
}
