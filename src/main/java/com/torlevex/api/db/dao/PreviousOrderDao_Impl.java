package com.torlevex.api.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.torlevex.api.db.entity.menu.PreviouslyOrderedIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.data.util.tracking.analytics.cp0;
import app.core.data.util.tracking.analytics.e03;
import app.core.data.util.tracking.analytics.ia0;
import app.core.data.util.tracking.analytics.ms2;
import app.core.data.util.tracking.analytics.q73;
import app.core.data.util.tracking.analytics.u11;
import app.core.data.util.tracking.analytics.v11;

/**
 * Stores product ids and type ids of earlier orders; dropTable clears the rows rather than
 * removing the table.
 */
public final class PreviousOrderDao_Impl implements PreviousOrderDao {
  private final RoomDatabase __db;

  private final cp0<PreviouslyOrderedIds> __insertionAdapterOfPreviouslyOrderedIds;

  private final e03 __preparedStmtOfDropTable;

  public PreviousOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreviouslyOrderedIds = new cp0<PreviouslyOrderedIds>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a row with an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `t_prev_ordered_products` (`productId`,`typeId`) VALUES (?,?)";
      }

      @Override
      public void bind(q73 statement, PreviouslyOrderedIds value) {
        ((u11) statement).e(1, value.getProductId());
        if (value.getTypeId() == null) {
          ((u11) statement).f(2);
        } else {
          ((u11) statement).g(2, value.getTypeId());
        }
      }
    };
    this.__preparedStmtOfDropTable = new e03(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_prev_ordered_products";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction, so a failure partway leaves none of it stored.
   */
  @Override
  public void insert(final List<PreviouslyOrderedIds> previouslyOrderedIds) {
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

  @Override
  public LiveData<List<Integer>> getPreviousProductIdLiveData() {
    final String _sql = "SELECT productId FROM t_prev_ordered_products";
    final ms2 _statement = ms2.e(0, _sql);
    // The query reruns whenever t_prev_ordered_products changes; false means it runs outside a
    // transaction.
    return __db.getInvalidationTracker().b(new String[]{"t_prev_ordered_products"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = ia0.b(__db, _statement, false);
        try {
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL productId is kept as a null element, so observers must handle null entries.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is tied to the LiveData and released only when the callable is
      // garbage-collected, because every re-query reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
