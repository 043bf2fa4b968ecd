/*
 * Keeps the t_prev_ordered_products table of productId and typeId pairs through Room. Both insert
 * overloads write with INSERT OR REPLACE inside one transaction, and dropTable empties the table.
 * The read side returns LiveData whose query reruns whenever the invalidation tracker reports a
 * change to that table. The insertion adapter and the delete statement are created once in the
 * constructor and shared by every call.
 */
package com.torlevex.api.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.menu.PreviouslyOrderedIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class PreviousOrderDao_Impl implements PreviousOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreviouslyOrderedIds> __insertionAdapterOfPreviouslyOrderedIds;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public PreviousOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreviouslyOrderedIds = new EntityInsertionAdapter<PreviouslyOrderedIds>(__db) {
      @Override
      public String createQuery() {
        // Re-inserting a row that collides on a unique or primary key constraint overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `t_prev_ordered_products` (`productId`,`typeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PreviouslyOrderedIds value) {
        // productId is always bound as a number; a null typeId is stored as SQL NULL.
        statement.bindLong(1, value.getProductId());
        if (value.getTypeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTypeId());
        }
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_prev_ordered_products";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PreviouslyOrderedIds> previouslyOrderedIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so a failure on any element rolls back
      // the earlier ones; an empty list writes nothing.
      __insertionAdapterOfPreviouslyOrderedIds.insert(previouslyOrderedIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PreviouslyOrderedIds previouslyOrderedIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreviouslyOrderedIds.insert(previouslyOrderedIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the table itself stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Integer>> getPreviousProductIdLiveData() {
    final String _sql = "SELECT productId FROM t_prev_ordered_products";
    // The query is acquired once and reused by every rerun of the callable below, which is why it
    // is released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name ties the LiveData to changes in t_prev_ordered_products; false means
    // the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_prev_ordered_products"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no ORDER BY, ids come back in SQLite's row order; the list capacity is preset to
          // the row count.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL productId becomes a null element, and unboxing such an element would throw
            // NullPointerException.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays for the next rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
