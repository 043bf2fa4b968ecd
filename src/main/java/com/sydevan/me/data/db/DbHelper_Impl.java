/*
 * Opens, tracks and clears the single-table database behind DbHelper, which holds the image etag
 * rows. createOpenHelper wraps a RoomOpenHelper delegate. That delegate creates or drops
 * t_image_etag, stamps the identity hash and passes each create, open and destructive-migration
 * event on to the registered callbacks. createInvalidationTracker watches only t_image_etag,
 * clearAllTables empties it inside a transaction and then compacts the file, and getImageEtagDao
 * builds one DAO per database on first use.
 */
package com.sydevan.me.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.core.data.util.tracking.analytics.ImageEtagDaoImpl;

/**
 * The Room implementation of DbHelper: the t_image_etag schema, its open callbacks and the bulk
 * clear.
 */
public final class DbHelper_Impl extends DbHelper {

  /**
   * Volatile so that the unlocked null check in getImageEtagDao sees a DAO fully built inside the
   * synchronized block.
   */
  private volatile ImageEtagDaoImpl _imageEtagDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. RoomOpenHelper checks the stored database against this delegate and the
    // two hash strings passed after it each time the file opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_image_etag` (`imageName` TEXT NOT NULL, `etag` TEXT, `lastModified` TEXT, `imageRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`imageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row stores the same hash that is passed first to RoomOpenHelper below; if the
        // two strings differ, the identity check on open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c1e0f3a9d4e7b8c2a6f1d0e9b7a31')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_image_etag`");
        // Runs after the table is dropped during a destructive migration, so callbacks see the
        // database without t_image_etag.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before any callback runs, so an onOpen
        // callback can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1c1e0f3a9d4e7b8c2a6f1d0e9b7a31", "9e6a0c4d2b8f1e3a5c7d9b0f2e4a6c81");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only writes to t_image_etag notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_image_etag");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the delete, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_image_etag`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even when the delete throws. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ImageEtagDaoImpl getImageEtagDao() {
    // Double-checked locking: once the DAO exists, the fast path returns it without taking the
    // lock.
    if (_imageEtagDao != null) {
      return _imageEtagDao;
    } else {
      synchronized(this) {
        if (_imageEtagDao == null) {
          _imageEtagDao = new ImageEtagDaoImpl(this);
        }
        return _imageEtagDao;
      }
    }
  }
}
