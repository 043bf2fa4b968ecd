package app.core.data.util.tracking.analytics;

import androidx.room.RoomDatabase;

import com.sydevan.me.data.db.DbHelper;

public final class ImageEtagDaoImpl implements ImageEtagDao {
    public final RoomDatabase __db;
    public final ImageEtagInsertAdapter insertAdapter;
    public final ImageEtagDeleteAdapter deleteAdapter;
    public final ImageEtagUpdateAdapter updateAdapter;

    public ImageEtagDaoImpl(DbHelper __db) {
        this.__db = __db;
        this.insertAdapter = new ImageEtagInsertAdapter(__db);
        this.deleteAdapter = new ImageEtagDeleteAdapter(__db);
        this.updateAdapter = new ImageEtagUpdateAdapter(__db);
    }

    public final void deleteAll() {
        // This is a blocking call; the assertion rejects it inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SharedStatement adapter = this.deleteAdapter;
        SqlStatement acquire = adapter.acquire();
        this.__db.beginTransaction();
        try {
            ((SqliteStatementImpl) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            adapter.release(acquire);
        }
    }

    public final QueryObservable findEtagByImageName(String imageName) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM t_image_etag WHERE imageName = ?");
        // A null name binds SQL NULL, and "= NULL" matches no rows, so the query then finds
        // nothing.
        if (imageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imageName);
        }
        return new QueryObservable<>(new FindEtagCallable(this, query));
    }
}
