package com.torlevex.api.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.torlevex.api.db.entity.rating.RatingFeedback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.data.util.tracking.analytics.cp0;
import app.core.data.util.tracking.analytics.e03;
import app.core.data.util.tracking.analytics.ia0;
import app.core.data.util.tracking.analytics.ju;
import app.core.data.util.tracking.analytics.ms2;
import app.core.data.util.tracking.analytics.q73;
import app.core.data.util.tracking.analytics.u11;
import app.core.data.util.tracking.analytics.v11;

/**
 * Rating and feedback rows keyed by id; dropTable empties the table rather than dropping it.
 */
public final class RatingFeedbackDao_Impl implements RatingFeedbackDao {
  private final RoomDatabase __db;

  private final cp0<RatingFeedback> __insertionAdapterOfRatingFeedback;

  private final e03 __preparedStmtOfDropTable;

  public RatingFeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRatingFeedback = new cp0<RatingFeedback>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_rating_feedback` (`id`,`feedback`,`rating`) VALUES (?,?,?)";
      }

      @Override
      public void bind(q73 statement, RatingFeedback value) {
        // A null id binds NULL; whether that row is kept depends on the table's key constraints.
        if (value.getId() == null) {
          ((u11) statement).f(1);
        } else {
          ((u11) statement).g(1, value.getId());
        }
        ((u11) statement).e(2, value.getFeedback());
        ((u11) statement).e(3, value.getRating());
      }
    };
    this.__preparedStmtOfDropTable = new e03(__db) {
      @Override
      public String createQuery() {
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

  /**
   * Synchronous read of every row; an empty table returns an empty list.
   */
  @Override
  public List<RatingFeedback> getAllSync() {
    final String _sql = "SELECT * FROM t_rating_feedback";
    final ms2 _statement = ms2.e(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ia0.b(__db, _statement, false);
    try {
      final int _cursorIndexOfId = ju.j(_cursor, "id");
      final int _cursorIndexOfFeedback = ju.j(_cursor, "feedback");
      final int _cursorIndexOfRating = ju.j(_cursor, "rating");
      final List<RatingFeedback> _result = new ArrayList<RatingFeedback>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RatingFeedback _item;
        _item = new RatingFeedback();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpFeedback;
        // feedback and rating are int columns, so NULL reads as 0.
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
      _statement.release();
    }
  }

  @Override
  public LiveData<RatingFeedback> getRatingFeedbackById(final String id) {
    // Binding happens once here, so the LiveData keeps watching the same id for its lifetime.
    final String _sql = "SELECT * FROM t_rating_feedback WHERE id = ?";
    final ms2 _statement = ms2.e(1, _sql);
    if (id == null) {
      _statement.g(1);
    } else {
      _statement.h(1, id);
    }
    // Re-queries on any change to t_rating_feedback, even rows with other ids.
    return __db.getInvalidationTracker().b(new String[]{"t_rating_feedback"}, false, new Callable<RatingFeedback>() {
      @Override
      public RatingFeedback call() throws Exception {
        final Cursor _cursor = ia0.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = ju.j(_cursor, "id");
          final int _cursorIndexOfFeedback = ju.j(_cursor, "feedback");
          final int _cursorIndexOfRating = ju.j(_cursor, "rating");
          final RatingFeedback _result;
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
            // Emits null while no row with this id exists.
            _result = null;
          }
          return _result;
        } finally {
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
