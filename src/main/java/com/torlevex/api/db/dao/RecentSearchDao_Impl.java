/*
 * Stores recent searches in the t_recent_search table through Room and reads them back newest
 * first. The constructor builds one insertion adapter and two reusable delete statements, and
 * every later call shares them. Each write runs in a transaction that the same method opens and
 * closes, so a statement that throws is rolled back. getAll reads without a transaction. Each
 * method first calls assertNotSuspendingTransaction and then runs synchronously on the calling
 * thread.
 */
package com.torlevex.api.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;


import com.torlevex.api.db.entity.recent_search.RecentSearch;

import java.util.ArrayList;
import java.util.List;


public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  /**
   * Binds a RecentSearch's four properties to the insert's placeholders in column order:
   * lastModified, searchQuery, language, country.
   */
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that collides with an existing unique or primary key
        // overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `t_recent_search` (`lastModified`,`searchQuery`,`language`,`country`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        stmt.bindLong(1, value.getLastModified());
        // Null strings are bound as SQL NULL because bindString rejects null. lastModified is a
        // primitive long and needs no such check.
        if (value.getSearchQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchQuery());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_recent_search WHERE lastModified=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_recent_search";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecentSearch recentSearch) {
    // Refuses to run inside a suspending Room transaction, since the blocking work below must not
    // join one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      // endTransaction commits only if this line was reached. If insert throws, this line is
      // skipped and the row is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long lastModified) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out by acquire. The release in the finally
    // block returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Removes every row whose lastModified equals this value exactly, so two searches saved with
    // the same value go together. A value that matches nothing deletes nothing.
    _stmt.bindLong(1, lastModified);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // Despite the method name, this deletes all rows and keeps the table and its schema.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  @Override
  public List<RecentSearch> getAll() {
    // Newest first: a row with lastModified 200 comes before one with 100.
    final String _sql = "SELECT * FROM t_recent_search ORDER BY lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      // The list is presized from the row count. An empty table yields an empty list, never null.
      final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSearch _item;
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final String _tmpSearchQuery;
        _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item = new RecentSearch(_tmpLastModified,_tmpSearchQuery,_tmpLanguage,_tmpCountry);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
