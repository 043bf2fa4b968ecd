/*
 * Keeps configuration rows in t_config, with the ConfigModel column stored as a string.
 * DbConverters turns the model into that string on insert and back into a model on read, so both
 * directions must agree. Insert and delete-all each run in their own transaction. getConfigData
 * returns LiveData that Room's invalidation tracker re-runs whenever t_config changes, so writes
 * made through insert or dropTable reach its observers.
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

import com.torlevex.api.db.DbConverters;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.model.config.ConfigModel;

import java.util.concurrent.Callable;


public final class configDbDao_Impl implements configDbDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigDbDto> __insertionAdapterOfConfigDbDto;

  /**
   * A single converter instance serves both the insert binding and every LiveData re-query.
   */
  private final DbConverters __dbConverters = new DbConverters();

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public configDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigDbDto = new EntityInsertionAdapter<ConfigDbDto>(__db) {
      @Override
      public String createQuery() {
        // A row whose key collides with an existing one replaces it rather than failing.
        return "INSERT OR REPLACE INTO `t_config` (`language`,`configModel`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigDbDto value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        final String _tmp;
        // A null from the converter is bound as SQL NULL, since bindString rejects null.
        _tmp = __dbConverters.setConfigModelIntoString(value.getConfigModel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_config";
        return _query;
      }
    };
  }

  @Override
  public void insert(ConfigDbDto configDbDto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigDbDto.insert(configDbDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropTable() {
    // Empties t_config. Observers of getConfigData then re-run their query, find no row and
    // receive null.
    __db.assertNotSuspendingTransaction();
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
  public LiveData<ConfigDbDto> getConfigData(String lang) {
    final String _sql = "SELECT * FROM t_config WHERE language = ?";
    // Pooled statement with one argument. It is bound once here and reused on every re-run, so it
    // stays held until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang binds SQL NULL, and `language = NULL` matches no row in SQL, so the LiveData
    // then yields null.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The table array tells the tracker which changes trigger a re-run of call(). The true flag
    // marks the query as transactional, and call() also opens its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_config"}, true, new Callable<ConfigDbDto>() {
      @Override
      public ConfigDbDto call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfConfigModel = CursorUtil.getColumnIndexOrThrow(_cursor, "configModel");
            final ConfigDbDto _result;
            // Only the first matching row is read. When there is none, observers receive null
            // rather than an exception.
            if(_cursor.moveToFirst()) {
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              final ConfigModel _tmpConfigModel;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfConfigModel);
              // The stored string goes back through the same converter that produced it at insert
              // time.
              _tmpConfigModel = __dbConverters.getConfigModelFromString(_tmp);
              _result = new ConfigDbDto(_tmpConfigModel,_tmpLanguage);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after mapping finishes, so an exception
            // from the converter rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
