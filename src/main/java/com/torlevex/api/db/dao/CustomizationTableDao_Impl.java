/*
 * Stores and reads CustomizationTable rows in the t_customization table through Room, matching
 * single rows by the menuIdTempIdProductIdCountry column. Every write opens a transaction on the
 * shared RoomDatabase and runs one adapter or prepared statement. It then marks success and ends
 * the transaction in a finally block, so an exception before setTransactionSuccessful rolls the
 * write back. Prepared statements are built once in the constructor, acquired for each call and
 * released afterwards for reuse. The single-row read resolves column positions by name and copies
 * each column into a new CustomizationTable through its setters.
 */
package com.torlevex.api.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;


import com.torlevex.api.db.entity.menu.CustomizationTable;

import java.util.List;


public final class CustomizationTableDao_Impl implements CustomizationTableDao {
  /**
   * Database that owns the connection and transactions; every adapter and statement below is bound
   * to it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert; it binds a CustomizationTable's fields into the positional
   * insert statement.
   */
  private final EntityInsertionAdapter<CustomizationTable> __insertionAdapterOfCustomizationTable;

  /**
   * Deletes by the menuIdTempIdProductIdCountry value taken from each passed entity, so only that
   * field of the object matters.
   */
  private final EntityDeletionOrUpdateAdapter<CustomizationTable> __deletionAdapterOfCustomizationTable;

  /**
   * Delete-by-key statement for when only the key string is known, unlike the entity-based adapter
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomization;

  /**
   * Shared statement that clears the table; every caller must release it after use so it can be
   * acquired again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  /**
   * Only builds the adapters and statements; no SQL runs until a method is called.
   */
  public CustomizationTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomizationTable = new EntityInsertionAdapter<CustomizationTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row colliding on a unique or primary key constraint is
        // overwritten instead of raising a conflict error.
        return "INSERT OR REPLACE INTO `t_customization` (`menuId`,`menuTempId`,`productId`,`catId`,`productTypeId`,`sellingPrice`,`customization`,`menuIdTempIdProductIdCountry`,`productIdCountry`,`country`,`language`,`customizationData`,`customizationDataCart`,`parentId`,`updatedAt`,`isAddOnAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomizationTable value) {
        // Placeholders are 1-based and follow the column order in the query, so index 5 is
        // productTypeId and 16 is isAddOnAdded; changing one without the other writes values into
        // the wrong columns. Int fields are widened to long here.
        statement.bindLong(1, value.getMenuId());
        statement.bindLong(2, value.getMenuTempId());
        statement.bindLong(3, value.getProductId());
        statement.bindLong(4, value.getCatId());
        // Nullable string fields go through bindNull so a null field is stored as SQL NULL.
        if (value.getProductTypeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductTypeId());
        }
        // The float price is widened to double; reading it back with getFloat gives the same
        // float, e.g. 12.5f is stored as 12.5 and reads back as 12.5f.
        statement.bindDouble(6, value.getSellingPrice());
        if (value.getCustomization() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCustomization());
        }
        if (value.getMenuIdTempIdProductIdCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMenuIdTempIdProductIdCountry());
        }
        if (value.getProductIdCountry() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getProductIdCountry());
        }
        if (value.getCountry() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCountry());
        }
        if (value.getLanguage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLanguage());
        }
        if (value.getCustomizationData() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCustomizationData());
        }
        if (value.getCustomizationDataCart() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCustomizationDataCart());
        }
        // parentId and isAddOnAdded are bound directly as numbers, so this adapter never writes
        // NULL into those columns.
        statement.bindLong(14, value.getParentId());
        if (value.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getUpdatedAt());
        }
        statement.bindLong(16, value.getIsAddOnAdded());
      }
    };
    this.__deletionAdapterOfCustomizationTable = new EntityDeletionOrUpdateAdapter<CustomizationTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_customization` WHERE `menuIdTempIdProductIdCountry` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomizationTable value) {
        // A null key binds NULL, and NULL = NULL is not true in SQL, so such an entity deletes
        // nothing.
        if (value.getMenuIdTempIdProductIdCountry() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMenuIdTempIdProductIdCountry());
        }
      }
    };
    this.__preparedStmtOfDeleteCustomization = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_customization WHERE menuIdTempIdProductIdCountry = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DELETE without a WHERE clause removes every row but leaves the table itself in place.
        final String _query = "DELETE FROM t_customization";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomizationTable customizationTable) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomizationTable.insert(customizationTable);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; since success was never marked, the transaction is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomizations(final List<CustomizationTable> customizationTableList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per list element inside the one transaction, so the batch commits or
      // rolls back as a whole; an empty list deletes nothing and still commits.
      __deletionAdapterOfCustomizationTable.handleMultiple(customizationTableList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomization(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement; releasing it in finally lets the next call
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomization.acquire();
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both the normal and the exception path.
      __preparedStmtOfDeleteCustomization.release(_stmt);
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as deleteCustomization, with no argument to
    // bind.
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
  public CustomizationTable getCustomizationByPrimaryId(final String id) {
    final String _sql = "SELECT * FROM t_customization WHERE menuIdTempIdProductIdCountry = ?";
    // Borrows a pooled query object sized for one argument; it goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor that has to be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and a missing column throws
      // instead of reading a wrong position.
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeId");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "customization");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdCountry");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCustomizationData = CursorUtil.getColumnIndexOrThrow(_cursor, "customizationData");
      final int _cursorIndexOfCustomizationDataCart = CursorUtil.getColumnIndexOrThrow(_cursor, "customizationDataCart");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsAddOnAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddOnAdded");
      final CustomizationTable _result;
      // Only the first matching row is read; when nothing matches the method returns null, so
      // callers must handle null.
      if (_cursor.moveToFirst()) {
        _result = new CustomizationTable();
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        _result.setMenuId(_tmpMenuId);
        final int _tmpMenuTempId;
        _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
        _result.setMenuTempId(_tmpMenuTempId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final int _tmpCatId;
        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
        _result.setCatId(_tmpCatId);
        final String _tmpProductTypeId;
        _tmpProductTypeId = _cursor.getString(_cursorIndexOfProductTypeId);
        _result.setProductTypeId(_tmpProductTypeId);
        final float _tmpSellingPrice;
        // sellingPrice was stored as a double and is narrowed back to float here.
        _tmpSellingPrice = _cursor.getFloat(_cursorIndexOfSellingPrice);
        _result.setSellingPrice(_tmpSellingPrice);
        final String _tmpCustomization;
        _tmpCustomization = _cursor.getString(_cursorIndexOfCustomization);
        _result.setCustomization(_tmpCustomization);
        final String _tmpMenuIdTempIdProductIdCountry;
        _tmpMenuIdTempIdProductIdCountry = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
        _result.setMenuIdTempIdProductIdCountry(_tmpMenuIdTempIdProductIdCountry);
        final String _tmpProductIdCountry;
        _tmpProductIdCountry = _cursor.getString(_cursorIndexOfProductIdCountry);
        _result.setProductIdCountry(_tmpProductIdCountry);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpCustomizationData;
        _tmpCustomizationData = _cursor.getString(_cursorIndexOfCustomizationData);
        _result.setCustomizationData(_tmpCustomizationData);
        final String _tmpCustomizationDataCart;
        _tmpCustomizationDataCart = _cursor.getString(_cursorIndexOfCustomizationDataCart);
        _result.setCustomizationDataCart(_tmpCustomizationDataCart);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final int _tmpIsAddOnAdded;
        _tmpIsAddOnAdded = _cursor.getInt(_cursorIndexOfIsAddOnAdded);
        _result.setIsAddOnAdded(_tmpIsAddOnAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor close and statement release run whether the mapping returns or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
