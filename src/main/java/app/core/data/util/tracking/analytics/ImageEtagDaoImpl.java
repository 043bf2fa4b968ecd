/*
 * Room data access for image etags in table t_image_etag: insert a row, clear all rows, update a
 * row's refresh time, and look up a row by image name. Each write first checks that no suspending
 * transaction is open and runs inside a transaction that is ended in finally. A write that throws
 * never reaches setTransactionSuccessful, so it rolls back. Write statements come from shared
 * adapters and are released after use. The lookup is deferred into an RxJava Maybe.
 */
package app.core.data.util.tracking.analytics;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydevan.me.data.db.DbHelper;
import com.sydevan.me.data.db.entity.ImageEtag;

import io.reactivex.Maybe;

public final class ImageEtagDaoImpl implements ImageEtagDao {
    public final RoomDatabase database;
    public final ImageEtagInsertAdapter insertAdapter;
    public final ImageEtagDeleteAdapter deleteAdapter;
    /**
     * Each adapter holds prepared SQL for one write. Its statement is acquired per call and
     * released in finally so later calls can reuse it.
     */
    public final ImageEtagUpdateAdapter updateRefreshTimeStatement;

    public ImageEtagDaoImpl(DbHelper __db) {
        this.database = __db;
        this.insertAdapter = new ImageEtagInsertAdapter(__db);
        this.deleteAdapter = new ImageEtagDeleteAdapter(__db);
        this.updateRefreshTimeStatement = new ImageEtagUpdateAdapter(__db);
    }

    @Override
    public final void insert(ImageEtag imageEtag) {
        // Throws at once if this thread is inside a suspending Room transaction, where blocking
        // calls are not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAdapter.insert(imageEtag);
            // endTransaction commits only after this flag is set. If the insert throws, the flag
            // is skipped and the transaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement adapter = this.deleteAdapter;
        SupportSQLiteStatement acquire = adapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released in finally, after the transaction ends, so it is returned
            // even when the delete throws.
            adapter.release(acquire);
        }
    }

    /** Marks the image as checked at the given time (the server answered "not modified"). */
    @Override
    public final void updateRefreshTime(String imageName, long time) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateRefreshTimeStatement.acquire();
        // Binds the time as the first parameter and the name as the second. A null name is bound
        // as SQL NULL instead of a string.
        statement.bindLong(1, time);
        if (imageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, imageName);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateRefreshTimeStatement.release(statement);
        }
    }

    /** Completes empty when the image has no stored etag. */
    @Override
    public final Maybe<ImageEtag> findEtagByImageName(String imageName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_image_etag WHERE imageName = ?", 1);
        // A null name binds SQL NULL, which never matches imageName = ?, so the Maybe completes
        // empty.
        if (imageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imageName);
        }
        // The query runs only on subscription, on the subscribing thread. If the callable returns
        // null, the Maybe completes empty instead of emitting.
        return Maybe.fromCallable(() -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Only the first matching row is mapped, and any further rows are ignored. A
                // column lookup throws if the table lacks that column.
                if (!cursor.moveToFirst()) return null;
                ImageEtag etag = new ImageEtag();
                etag.setImageName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imageName")));
                etag.setEtag(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "etag")));
                etag.setLastModified(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lastModified")));
                etag.setImageRefreshTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "imageRefreshTime")));
                return etag;
            } finally {
                // Closing in finally frees the cursor even when a column lookup throws.
                cursor.close();
            }
        });
    }
}
