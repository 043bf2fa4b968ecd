/*
 * Keeps RatingFeedback rows with id, feedback and rating in t_rating_feedback through Room.
 * Inserts use INSERT OR REPLACE in a transaction, and dropTable deletes every row under the shared
 * prepared statement. getAllSync reads the whole table once on the calling thread.
 * getRatingFeedbackById returns LiveData that reruns its single-row query whenever the table
 * changes. Both reads map columns by name into new RatingFeedback objects through their setters.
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

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.rating.RatingFeedback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class RatingFeedbackDao_Impl implements RatingFeedbackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RatingFeedback> __insertionAdapterOfRatingFeedback;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public RatingFeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRatingFeedback = new EntityInsertionAdapter<RatingFeedback>(__db) {
      @Override
      public String createQuery() {
        // A row colliding on a unique or primary key constraint is replaced, so saving the same
        // record again overwrites it.
        return "INSERT OR REPLACE INTO `t_rating_feedback` (`id`,`feedback`,`rating`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RatingFeedback value) {
        // A null id is stored as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // feedback and rating are ints widened to long; they are never bound as NULL.
        statement.bindLong(2, value.getFeedback());
        statement.bindLong(3, value.getRating());
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears all rows while keeping the table.
        final String _query = "DELETE FROM t_rating_feedback";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RatingFeedback ratingFeedback) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRatingFeedback.insert(ratingFeedback);
      // Marks the insert for commit; if insert throws, this is skipped and endTransaction rolls
      // back.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the shared statement can be acquired again.
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  @Override
  public List<RatingFeedback> getAllSync() {
    // Reads every row once on the calling thread with no ORDER BY, so the order is not fixed.
    final String _sql = "SELECT * FROM t_rating_feedback";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      // An empty table yields an empty list, never null.
      final List<RatingFeedback> _result = new ArrayList<RatingFeedback>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RatingFeedback _item;
        // A fresh object for each row, so list elements never share state.
        _item = new RatingFeedback();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpFeedback;
        _tmpFeedback = _cursor.getInt(_cursorIndexOfFeedback);
        _item.setFeedback(_tmpFeedback);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs on both the return and the exception path.
      _statement.release();
    }
  }

  @Override
  public LiveData<RatingFeedback> getRatingFeedbackById(final String id) {
    final String _sql = "SELECT * FROM t_rating_feedback WHERE id = ?";
    // The id is bound once here, so every rerun of the LiveData query uses this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which matches no row, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Reruns the callable whenever t_rating_feedback changes while the LiveData is active,
    // including changes to rows other than this id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_rating_feedback"}, false, new Callable<RatingFeedback>() {
      @Override
      public RatingFeedback call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final RatingFeedback _result;
          // Only the first matching row is used; with no match the emitted value is null.
          if (_cursor.moveToFirst()) {
            _result = new RatingFeedback();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpFeedback;
            _tmpFeedback = _cursor.getInt(_cursorIndexOfFeedback);
            _result.setFeedback(_tmpFeedback);
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            _result.setRating(_tmpRating);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement when the callable object is finalized, since each rerun
        // needs it bound.
        _statement.release();
      }
    });
  }
}
