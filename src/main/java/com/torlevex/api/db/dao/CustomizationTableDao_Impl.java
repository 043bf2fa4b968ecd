package com.torlevex.api.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.torlevex.api.db.entity.menu.CustomizationTable;

import java.util.List;

import app.core.data.util.tracking.analytics.bp0;
import app.core.data.util.tracking.analytics.cp0;
import app.core.data.util.tracking.analytics.e03;
import app.core.data.util.tracking.analytics.ia0;
import app.core.data.util.tracking.analytics.ju;
import app.core.data.util.tracking.analytics.ms2;
import app.core.data.util.tracking.analytics.q73;
import app.core.data.util.tracking.analytics.u11;
import app.core.data.util.tracking.analytics.v11;

public final class CustomizationTableDao_Impl implements CustomizationTableDao {
  private final RoomDatabase __db;

  private final cp0<CustomizationTable> __insertionAdapterOfCustomizationTable;

  private final bp0<CustomizationTable> __deletionAdapterOfCustomizationTable;

  private final e03 __preparedStmtOfDeleteCustomization;

  private final e03 __preparedStmtOfDropTable;

  public CustomizationTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomizationTable = new cp0<CustomizationTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key already exists is deleted and rewritten, so
        // every column takes the new value, including any left null here.
        return "INSERT OR REPLACE INTO `t_customization` (`menuId`,`menuTempId`,`productId`,`catId`,`productTypeId`,`sellingPrice`,`customization`,`menuIdTempIdProductIdCountry`,`productIdCountry`,`country`,`language`,`customizationData`,`customizationDataCart`,`parentId`,`updatedAt`,`isAddOnAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(q73 statement, CustomizationTable value) {
        ((u11) statement).e(1, value.getMenuId());
        ((u11) statement).e(2, value.getMenuTempId());
        ((u11) statement).e(3, value.getProductId());
        ((u11) statement).e(4, value.getCatId());
        // Nullable string columns bind SQL NULL when the getter returns null; the int and float
        // columns are bound directly and can never be NULL from this path.
        if (value.getProductTypeId() == null) {
          ((u11) statement).f(5);
        } else {
          ((u11) statement).g(5, value.getProductTypeId());
        }
        ((u11) statement).d(6, value.getSellingPrice());
        if (value.getCustomization() == null) {
          ((u11) statement).f(7);
        } else {
          ((u11) statement).g(7, value.getCustomization());
        }
        if (value.getMenuIdTempIdProductIdCountry() == null) {
          ((u11) statement).f(8);
        } else {
          ((u11) statement).g(8, value.getMenuIdTempIdProductIdCountry());
        }
        if (value.getProductIdCountry() == null) {
          ((u11) statement).f(9);
        } else {
          ((u11) statement).g(9, value.getProductIdCountry());
        }
        if (value.getCountry() == null) {
          ((u11) statement).f(10);
        } else {
          ((u11) statement).g(10, value.getCountry());
        }
        if (value.getLanguage() == null) {
          ((u11) statement).f(11);
        } else {
          ((u11) statement).g(11, value.getLanguage());
        }
        if (value.getCustomizationData() == null) {
          ((u11) statement).f(12);
        } else {
          ((u11) statement).g(12, value.getCustomizationData());
        }
        if (value.getCustomizationDataCart() == null) {
          ((u11) statement).f(13);
        } else {
          ((u11) statement).g(13, value.getCustomizationDataCart());
        }
        ((u11) statement).e(14, value.getParentId());
        if (value.getUpdatedAt() == null) {
          ((u11) statement).f(15);
        } else {
          ((u11) statement).g(15, value.getUpdatedAt());
        }
        ((u11) statement).e(16, value.getIsAddOnAdded());
      }
    };
    // Deletes match on menuIdTempIdProductIdCountry only; a list element whose key is null binds
    // NULL, and "= NULL" never matches, so that element removes nothing.
    this.__deletionAdapterOfCustomizationTable = new bp0<CustomizationTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_customization` WHERE `menuIdTempIdProductIdCountry` = ?";
      }

      @Override
      public void bind(q73 statement, CustomizationTable value) {
        if (value.getMenuIdTempIdProductIdCountry() == null) {
          ((u11) statement).f(1);
        } else {
          ((u11) statement).g(1, value.getMenuIdTempIdProductIdCountry());
        }
      }
    };
    // Same WHERE clause as the deletion adapter, but driven by a bare id string instead of an
    // entity.
    this.__preparedStmtOfDeleteCustomization = new e03(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_customization WHERE menuIdTempIdProductIdCountry = ?";
        return _query;
      }
    };
    // Despite the name, this empties t_customization with DELETE and keeps the table and its
    // schema.
    this.__preparedStmtOfDropTable = new e03(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_customization";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomizationTable customizationTable) {
    // Blocking call; the assertion rejects use from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomizationTable.insert(customizationTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomizations(final List<CustomizationTable> customizationTableList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions in the list run inside one transaction, so either every matching row goes
      // or, on an exception, none do.
      __deletionAdapterOfCustomizationTable.handleMultiple(customizationTableList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomization(final String id) {
    __db.assertNotSuspendingTransaction();
    // The prepared statement is shared; it must be released in the finally block or later callers
    // cannot reuse it.
    final q73 _stmt = __preparedStmtOfDeleteCustomization.acquire();
    // A null id binds NULL, which matches no row, so the call deletes nothing.
    if (id == null) {
      ((u11) _stmt).f(1);
    } else {
      ((u11) _stmt).g(1, id);
    }
    __db.beginTransaction();
    try {
      ((v11) _stmt).i();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so the statement is returned even if execution
      // throws.
      __preparedStmtOfDeleteCustomization.release(_stmt);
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
   * Returns null when no row matches. Only the first row is read if several share the key.
   */
  @Override
  public CustomizationTable getCustomizationByPrimaryId(final String id) {
    final String _sql = "SELECT * FROM t_customization WHERE menuIdTempIdProductIdCountry = ?";
    final ms2 _statement = ms2.e(1, _sql);
    if (id == null) {
      _statement.g(1);
    } else {
      _statement.h(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // The final false asks for no cancellation signal; the cursor is closed in finally whatever
    // happens.
    final Cursor _cursor = ia0.b(__db, _statement, false);
    try {
      final int _cursorIndexOfMenuId = ju.j(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = ju.j(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = ju.j(_cursor, "productId");
      final int _cursorIndexOfCatId = ju.j(_cursor, "catId");
      final int _cursorIndexOfProductTypeId = ju.j(_cursor, "productTypeId");
      final int _cursorIndexOfSellingPrice = ju.j(_cursor, "sellingPrice");
      final int _cursorIndexOfCustomization = ju.j(_cursor, "customization");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = ju.j(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfProductIdCountry = ju.j(_cursor, "productIdCountry");
      final int _cursorIndexOfCountry = ju.j(_cursor, "country");
      final int _cursorIndexOfLanguage = ju.j(_cursor, "language");
      final int _cursorIndexOfCustomizationData = ju.j(_cursor, "customizationData");
      final int _cursorIndexOfCustomizationDataCart = ju.j(_cursor, "customizationDataCart");
      final int _cursorIndexOfParentId = ju.j(_cursor, "parentId");
      final int _cursorIndexOfUpdatedAt = ju.j(_cursor, "updatedAt");
      final int _cursorIndexOfIsAddOnAdded = ju.j(_cursor, "isAddOnAdded");
      final CustomizationTable _result;
      if (_cursor.moveToFirst()) {
        _result = new CustomizationTable();
        // Integer columns are read with getInt, so a NULL stored there comes back as 0 rather than
        // null.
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
      _cursor.close();
      // Releasing the one-off query statement here makes this method unusable for a LiveData-style
      // deferred read, which keeps the statement alive instead.
      _statement.release();
    }
  }
}
