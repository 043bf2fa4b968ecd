package com.torlevex.api.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.torlevex.api.db.entity.recent_search.RecentSearch;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.cp0;
import app.core.data.util.tracking.analytics.e03;
import app.core.data.util.tracking.analytics.ia0;
import app.core.data.util.tracking.analytics.ju;
import app.core.data.util.tracking.analytics.ms2;
import app.core.data.util.tracking.analytics.q73;
import app.core.data.util.tracking.analytics.u11;
import app.core.data.util.tracking.analytics.v11;

/**
 * Room-style DAO for t_recent_search; every write runs inside its own transaction and every read
 * releases its cursor and statement.
 */
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  private final cp0<RecentSearch> __insertionAdapterOfRecentSearch;

  private final e03 __preparedStmtOfDelete;

  private final e03 __preparedStmtOfDropTable;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new cp0<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row whose key clashes with an existing one overwrites it instead of
        // failing, so re-inserting the same search refreshes it.
        return "INSERT OR REPLACE INTO `t_recent_search` (`lastModified`,`searchQuery`,`language`,`country`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(q73 stmt, RecentSearch value) {
        ((u11) stmt).e(1, value.getLastModified());
        // Null strings are bound as SQL NULL explicitly; the statement may be reused, so every
        // slot must be rebound on each insert.
        if (value.getSearchQuery() == null) {
          ((u11) stmt).f(2);
        } else {
          ((u11) stmt).g(2, value.getSearchQuery());
        }
        if (value.getLanguage() == null) {
          ((u11) stmt).f(3);
        } else {
          ((u11) stmt).g(3, value.getLanguage());
        }
        if (value.getCountry() == null) {
          ((u11) stmt).f(4);
        } else {
          ((u11) stmt).g(4, value.getCountry());
        }
      }
    };
    // Deletes every row with exactly this lastModified value, so rows sharing a timestamp go
    // together.
    this.__preparedStmtOfDelete = new e03(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_recent_search WHERE lastModified=? ";
        return _query;
      }
    };
    // Despite the name this empties the table with DELETE; the table and its schema stay.
    this.__preparedStmtOfDropTable = new e03(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_recent_search";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecentSearch recentSearch) {
    // Blocking call: must not run while a suspending transaction holds the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long lastModified) {
    __db.assertNotSuspendingTransaction();
    // The statement is pooled; it is bound before the transaction and released in finally so a
    // failed delete still returns it.
    final q73 _stmt = __preparedStmtOfDelete.acquire();
    ((u11) _stmt).e(1, lastModified);
    __db.beginTransaction();
    try {
      ((v11) _stmt).i();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    final q73 _stmt = __preparedStmtOfDropTable.acquire();
    __db.beginTransaction();
    try {
      ((v11) _stmt).i();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  /**
   * Newest first. Returns an empty list, never null, when the table has no rows.
   */
  @Override
  public List<RecentSearch> getAll() {
    final String _sql = "SELECT * FROM t_recent_search ORDER BY lastModified DESC";
    final ms2 _statement = ms2.e(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ia0.b(__db, _statement, false);
    try {
      // Columns are looked up by name, so the SELECT * column order does not matter.
      final int _cursorIndexOfLastModified = ju.j(_cursor, "lastModified");
      final int _cursorIndexOfSearchQuery = ju.j(_cursor, "searchQuery");
      final int _cursorIndexOfLanguage = ju.j(_cursor, "language");
      final int _cursorIndexOfCountry = ju.j(_cursor, "country");
      // Presizes the list to the row count to avoid regrowth.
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
      // Cursor and statement are released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
