/*
 * Stores and reads shopping-cart rows of t_cart_table through a Room RoomDatabase, implementing
 * CartTableDao. Writes bind CartTable fields to columns by fixed position and read them back by
 * column name. Inserts go through one insertion adapter and deletes through four reusable
 * statements plus one per-call statement; each runs in its own transaction. Blocking reads query,
 * map and close the cursor on the caller's thread. LiveData reads hand the same mapping to Room's
 * invalidation tracker, which reruns it whenever t_cart_table changes. A single DbConverters
 * instance converts displayDay and variants to strings on the way in and back on the way out.
 */
package com.torlevex.api.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.DbConverters;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Every blocking method first calls assertNotSuspendingTransaction, and every write commits only
 * when setTransactionSuccessful runs before endTransaction. If anything in between throws,
 * endTransaction rolls the write back.
 */
public final class CartTableDao_Impl implements CartTableDao {
  /**
   * Owns the connection, transactions, statement compilation and the invalidation tracker that the
   * LiveData queries use. All statement holders below are built against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert call. Its bind method fills the 37 placeholders in exactly the order
   * of the column list in createQuery, so the two must change together.
   */
  private final EntityInsertionAdapter<CartTable> __insertionAdapterOfCartTable;

  /**
   * Shared by the insert binder and every row reader. displayDay and variants are written with
   * setDisplayDayFromString and mapToString, and read back with getDisplayDayFromString and
   * stringToMap.
   */
  private final DbConverters __dbConverters = new DbConverters();

  /**
   * Holds a compiled DELETE for the whole table. Callers must release what they acquire, so the
   * next call can reuse the compiled statement instead of getting a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  /**
   * Reusable single-row delete keyed by cart_id; its one placeholder is bound on each call before
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCart;

  /**
   * Reusable delete keyed by productId rather than cart_id, so one call can remove several rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable delete with no arguments, matching rows whose isDiscountItem column holds exactly 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscountedItem;

  /**
   * Only creates the statement holders; no SQL runs here. Each SharedSQLiteStatement supplies its
   * query text through createQuery when a statement is first needed.
   */
  public CartTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartTable = new EntityInsertionAdapter<CartTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique or primary key and
        // writes the new one. nullif(?, 0) turns a bound cart_id of 0 into NULL. A CartTable whose
        // id is still 0 therefore stores NULL there, and for an SQLite INTEGER PRIMARY KEY column
        // that means a fresh rowid is assigned.
        return "INSERT OR REPLACE INTO `t_cart_table` (`notAvailable`,`cart_id`,`name`,`image`,`sellingPrice`,`isCustomization`,`language`,`menuId`,`menuTempId`,`productId`,`quantity`,`catId`,`customization`,`productTypeId`,`originalProductTypeId`,`country`,`parentId`,`productIdCountry`,`menuIdTempIdProductIdCountry`,`customizationData`,`isDefaultProduct`,`couponApplied`,`couponErrMsg`,`tempCustomizationData`,`isEditProduct`,`isShowDetail`,`isDiscountItem`,`discount`,`miniSteps`,`specialPrice`,`originalPrice`,`subOptionStr`,`loyaltyCouponStatus`,`customizationTemp`,`limitedOffer`,`displayDay`,`variants`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartTable value) {
        // Bind indices are 1-based and follow the column list above. Adding or removing a column
        // means renumbering every later index here and adding the matching column lookup in each
        // reader.
        final SupportSQLiteProgram _program = (SupportSQLiteProgram) stmt;
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
        _tmp = value.isNotAvailable() ? 1 : 0;
        _program.bindLong(1, _tmp);
        // Bound as a plain number; the nullif in the SQL does the 0-to-NULL step after binding,
        // not this code.
        _program.bindLong(2, value.getId());
        // Each nullable String is checked first so a Java null becomes SQL NULL through bindNull;
        // the readers' getString returns null for it again.
        if (value.getName() == null) {
          _program.bindNull(3);
        } else {
          _program.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          _program.bindNull(4);
        } else {
          _program.bindString(4, value.getImage());
        }
        // sellingPrice is bound with bindDouble, but every reader takes it back with getFloat. The
        // price sums below multiply and add these stored values.
        _program.bindDouble(5, value.getSellingPrice());
        final int _tmp_1;
        _tmp_1 = value.isCustomization() ? 1 : 0;
        _program.bindLong(6, _tmp_1);
        if (value.getLanguage() == null) {
          _program.bindNull(7);
        } else {
          _program.bindString(7, value.getLanguage());
        }
        // menuId, menuTempId, productId, quantity and catId are bound as numbers with no null
        // check, so each always has a value in the row.
        _program.bindLong(8, value.getMenuId());
        _program.bindLong(9, value.getMenuTempId());
        _program.bindLong(10, value.getProductId());
        _program.bindLong(11, value.getQuantity());
        _program.bindLong(12, value.getCatId());
        if (value.getCustomization() == null) {
          _program.bindNull(13);
        } else {
          _program.bindString(13, value.getCustomization());
        }
        if (value.getProductTypeId() == null) {
          _program.bindNull(14);
        } else {
          _program.bindString(14, value.getProductTypeId());
        }
        if (value.getOriginalProductTypeId() == null) {
          _program.bindNull(15);
        } else {
          _program.bindString(15, value.getOriginalProductTypeId());
        }
        if (value.getCountry() == null) {
          _program.bindNull(16);
        } else {
          _program.bindString(16, value.getCountry());
        }
        _program.bindLong(17, value.getParentId());
        if (value.getProductIdCountry() == null) {
          _program.bindNull(18);
        } else {
          _program.bindString(18, value.getProductIdCountry());
        }
        if (value.getMenuIdTempIdProductIdCountry() == null) {
          _program.bindNull(19);
        } else {
          _program.bindString(19, value.getMenuIdTempIdProductIdCountry());
        }
        if (value.getCustomizationData() == null) {
          _program.bindNull(20);
        } else {
          _program.bindString(20, value.getCustomizationData());
        }
        final int _tmp_2;
        _tmp_2 = value.isDefaultProduct() ? 1 : 0;
        _program.bindLong(21, _tmp_2);
        // The getter is getCouponAppliedStatus but the column is couponApplied; the readers look
        // the value up by that column name.
        _program.bindLong(22, value.getCouponAppliedStatus());
        if (value.getCouponErrMsg() == null) {
          _program.bindNull(23);
        } else {
          _program.bindString(23, value.getCouponErrMsg());
        }
        if (value.getTempCustomizationData() == null) {
          _program.bindNull(24);
        } else {
          _program.bindString(24, value.getTempCustomizationData());
        }
        final int _tmp_3;
        _tmp_3 = value.isEditProduct() ? 1 : 0;
        _program.bindLong(25, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isShowDetails() ? 1 : 0;
        _program.bindLong(26, _tmp_4);
        // isDiscountItem is bound as a number, not a 1/0 boolean. deleteDiscountedItem removes
        // only rows where the stored value equals 1; other nonzero values stay.
        _program.bindLong(27, value.getIsDiscountItem());
        _program.bindDouble(28, value.getDiscount());
        if (value.getMiniSteps() == null) {
          _program.bindNull(29);
        } else {
          _program.bindString(29, value.getMiniSteps());
        }
        _program.bindDouble(30, value.getSpecialPrice());
        _program.bindDouble(31, value.getOriginalPrice());
        // The subOptionStr column holds getDefaultProductCustomization; the readers map it back
        // through setDefaultProductCustomization.
        if (value.getDefaultProductCustomization() == null) {
          _program.bindNull(32);
        } else {
          _program.bindString(32, value.getDefaultProductCustomization());
        }
        _program.bindLong(33, value.getLoyaltyCouponStatus());
        if (value.getCustomizationTemp() == null) {
          _program.bindNull(34);
        } else {
          _program.bindString(34, value.getCustomizationTemp());
        }
        _program.bindLong(35, value.getLimitedOffer());
        // displayDay goes through the shared converter first; if the converter returns null, the
        // column is set to NULL.
        final String _tmp_5 = __dbConverters.setDisplayDayFromString(value.getDisplayDay());
        if (_tmp_5 == null) {
          _program.bindNull(36);
        } else {
          _program.bindString(36, _tmp_5);
        }
        // The variants map is turned into a single string for storage; a null result from
        // mapToString stores NULL.
        final String _tmp_6 = __dbConverters.mapToString(value.getVariants());
        if (_tmp_6 == null) {
          _program.bindNull(37);
        } else {
          _program.bindString(37, _tmp_6);
        }
      }
    };
    // DELETE without a WHERE clause removes every row but keeps the table and its schema, despite
    // the method name dropTable.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart_table";
        return _query;
      }
    };
    // Matches at most the row with the given cart_id.
    this.__preparedStmtOfDeleteCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart_table WHERE cart_id = ?";
        return _query;
      }
    };
    // Matches every row sharing the given productId, for example two rows of product 12 with
    // different customizations.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart_table WHERE productId = ?";
        return _query;
      }
    };
    // The literal 1 is compared as a number against isDiscountItem, so rows storing 0 or 2 are
    // kept.
    this.__preparedStmtOfDeleteDiscountedItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart_table WHERE isDiscountItem = 1";
        return _query;
      }
    };
  }

  /**
   * Wraps the adapter call in its own transaction, so a failing insert leaves the table unchanged.
   * If the caller already holds a transaction, this one nests inside it.
   */
  @Override
  public void insert(final CartTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list. If the second of three rows fails to bind or insert,
   * none of the three stays written. An empty list commits an empty transaction.
   */
  @Override
  public void insert(final List<CartTable> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released only after it ends.
   * Releasing earlier would let another caller rebind the same compiled statement while it is
   * still in use.
   */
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
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  /**
   * The id is bound before the transaction opens. Executing with no matching cart_id deletes
   * nothing and is not an error.
   */
  @Override
  public void deleteCart(final int cartId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCart.acquire();
    _stmt.bindLong(1, cartId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCart.release(_stmt);
    }
  }

  /**
   * Builds its SQL per call because the number of placeholders depends on the list size.
   */
  @Override
  public void deleteCart(final List<Integer> cartIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM t_cart_table WHERE cart_id in (");
    final int _inputSize = cartIds.size();
    // Adds one comma-separated placeholder per element; for the list [3, 7] the SQL becomes DELETE
    // FROM t_cart_table WHERE cart_id in (?,?). With an empty list no placeholder is appended.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database instead of taken from a shared holder, since the text
    // changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholder n receives the n-th list element. For [3, 7], index 1 gets 3 and index 2 gets 7.
    for (Integer _item : cartIds) {
      // A null element binds SQL NULL, which never compares equal under IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows for the product at once, whatever their menu, customization or cart_id.
   */
  @Override
  public void delete(final int productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Takes no arguments, so the shared statement can be executed as acquired with nothing bound.
   */
  @Override
  public void deleteDiscountedItem() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscountedItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDiscountedItem.release(_stmt);
    }
  }

  /**
   * Returns the first row whose menuIdTempIdProductIdCountry equals primaryId, or null when none
   * does. The query has no ORDER BY, so with several matches the row returned is whichever SQLite
   * yields first.
   */
  @Override
  public CartTable getCartByPrimaryId(final String primaryId) {
    final String _sql = "SELECT * FROM t_cart_table WHERE menuIdTempIdProductIdCountry = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null primaryId binds NULL, and = NULL is never true in SQL, so the method then returns
    // null.
    if (primaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryId);
    }
    // The pooled query is bound before the check; the finally block below still returns it to the
    // pool on every path after the cursor opens.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the mapping below reads by position and
      // does not depend on the column order of SELECT *.
      final int _cursorIndexOfNotAvailable = CursorUtil.getColumnIndex(_cursor, "notAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "cart_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndex(_cursor, "sellingPrice");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndex(_cursor, "isCustomization");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndex(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "catId");
      final int _cursorIndexOfCustomization_1 = CursorUtil.getColumnIndex(_cursor, "customization");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndex(_cursor, "productTypeId");
      final int _cursorIndexOfOriginalProductTypeId = CursorUtil.getColumnIndex(_cursor, "originalProductTypeId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndex(_cursor, "productIdCountry");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfCustomizationData = CursorUtil.getColumnIndex(_cursor, "customizationData");
      final int _cursorIndexOfIsDefaultProduct = CursorUtil.getColumnIndex(_cursor, "isDefaultProduct");
      final int _cursorIndexOfCouponAppliedStatus = CursorUtil.getColumnIndex(_cursor, "couponApplied");
      final int _cursorIndexOfCouponErrMsg = CursorUtil.getColumnIndex(_cursor, "couponErrMsg");
      final int _cursorIndexOfTempCustomizationData = CursorUtil.getColumnIndex(_cursor, "tempCustomizationData");
      final int _cursorIndexOfIsEditProduct = CursorUtil.getColumnIndex(_cursor, "isEditProduct");
      final int _cursorIndexOfShowDetails = CursorUtil.getColumnIndex(_cursor, "isShowDetail");
      final int _cursorIndexOfIsDiscountItem = CursorUtil.getColumnIndex(_cursor, "isDiscountItem");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfMiniSteps = CursorUtil.getColumnIndex(_cursor, "miniSteps");
      final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndex(_cursor, "specialPrice");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndex(_cursor, "originalPrice");
      final int _cursorIndexOfSubOptionStr = CursorUtil.getColumnIndex(_cursor, "subOptionStr");
      final int _cursorIndexOfLoyaltyCouponStatus = CursorUtil.getColumnIndex(_cursor, "loyaltyCouponStatus");
      final int _cursorIndexOfCustomizationTemp = CursorUtil.getColumnIndex(_cursor, "customizationTemp");
      final int _cursorIndexOfLimitedOffer = CursorUtil.getColumnIndex(_cursor, "limitedOffer");
      final int _cursorIndexOfDisplayDay = CursorUtil.getColumnIndex(_cursor, "displayDay");
      final int _cursorIndexOfVariants = CursorUtil.getColumnIndex(_cursor, "variants");
      final CartTable _result;
      // Only the first row is mapped; any further matching rows are left unread.
      if (_cursor.moveToFirst()) {
        _result = new CartTable();
        final boolean _tmpNotAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotAvailable);
        // Any nonzero stored value reads as true, matching the 1/0 written by bind.
        _tmpNotAvailable = _tmp != 0;
        _result.setNotAvailable(_tmpNotAvailable);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        _result.setSellingPrice(_cursor.getFloat(_cursorIndexOfSellingPrice));
        final boolean _tmpCustomization;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomization);
        _tmpCustomization = _tmp_1 != 0;
        // This setCustomization takes the boolean from isCustomization. The call a few lines below
        // passes the String from the customization column, a different overload and a different
        // field.
        _result.setCustomization(_tmpCustomization);
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _result.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _result.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _result.setCustomization(_cursor.getString(_cursorIndexOfCustomization_1));
        _result.setProductTypeId(_cursor.getString(_cursorIndexOfProductTypeId));
        _result.setOriginalProductTypeId(_cursor.getString(_cursorIndexOfOriginalProductTypeId));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        _result.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
        _result.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
        _result.setCustomizationData(_cursor.getString(_cursorIndexOfCustomizationData));
        final boolean _tmpIsDefaultProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultProduct);
        _tmpIsDefaultProduct = _tmp_2 != 0;
        _result.setDefaultProduct(_tmpIsDefaultProduct);
        _result.setCouponAppliedStatus(_cursor.getInt(_cursorIndexOfCouponAppliedStatus));
        _result.setCouponErrMsg(_cursor.getString(_cursorIndexOfCouponErrMsg));
        _result.setTempCustomizationData(_cursor.getString(_cursorIndexOfTempCustomizationData));
        final boolean _tmpIsEditProduct;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEditProduct);
        _tmpIsEditProduct = _tmp_3 != 0;
        _result.setEditProduct(_tmpIsEditProduct);
        final boolean _tmpShowDetails;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowDetails);
        _tmpShowDetails = _tmp_4 != 0;
        _result.setShowDetails(_tmpShowDetails);
        _result.setIsDiscountItem(_cursor.getInt(_cursorIndexOfIsDiscountItem));
        _result.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
        _result.setMiniSteps(_cursor.getString(_cursorIndexOfMiniSteps));
        _result.setSpecialPrice(_cursor.getFloat(_cursorIndexOfSpecialPrice));
        _result.setOriginalPrice(_cursor.getFloat(_cursorIndexOfOriginalPrice));
        // Mirrors bind: the subOptionStr column feeds setDefaultProductCustomization.
        _result.setDefaultProductCustomization(_cursor.getString(_cursorIndexOfSubOptionStr));
        _result.setLoyaltyCouponStatus(_cursor.getInt(_cursorIndexOfLoyaltyCouponStatus));
        _result.setCustomizationTemp(_cursor.getString(_cursorIndexOfCustomizationTemp));
        _result.setLimitedOffer(_cursor.getInt(_cursorIndexOfLimitedOffer));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDisplayDay);
        // Reverses the displayDay conversion done in bind, using the same shared converter
        // instance.
        _result.setDisplayDay(__dbConverters.getDisplayDayFromString(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfVariants);
        _result.setVariants(__dbConverters.stringToMap(_tmp_6));
      } else {
        // No matching row yields null, not an empty CartTable.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to the pool; after release, _statement
      // must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table into a new list. The list is empty, never null, when the table has no
   * rows.
   */
  @Override
  public List<CartTable> getCarts() {
    final String _sql = "SELECT * FROM t_cart_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotAvailable = CursorUtil.getColumnIndex(_cursor, "notAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "cart_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndex(_cursor, "sellingPrice");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndex(_cursor, "isCustomization");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndex(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "catId");
      final int _cursorIndexOfCustomization_1 = CursorUtil.getColumnIndex(_cursor, "customization");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndex(_cursor, "productTypeId");
      final int _cursorIndexOfOriginalProductTypeId = CursorUtil.getColumnIndex(_cursor, "originalProductTypeId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndex(_cursor, "productIdCountry");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfCustomizationData = CursorUtil.getColumnIndex(_cursor, "customizationData");
      final int _cursorIndexOfIsDefaultProduct = CursorUtil.getColumnIndex(_cursor, "isDefaultProduct");
      final int _cursorIndexOfCouponAppliedStatus = CursorUtil.getColumnIndex(_cursor, "couponApplied");
      final int _cursorIndexOfCouponErrMsg = CursorUtil.getColumnIndex(_cursor, "couponErrMsg");
      final int _cursorIndexOfTempCustomizationData = CursorUtil.getColumnIndex(_cursor, "tempCustomizationData");
      final int _cursorIndexOfIsEditProduct = CursorUtil.getColumnIndex(_cursor, "isEditProduct");
      final int _cursorIndexOfShowDetails = CursorUtil.getColumnIndex(_cursor, "isShowDetail");
      final int _cursorIndexOfIsDiscountItem = CursorUtil.getColumnIndex(_cursor, "isDiscountItem");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfMiniSteps = CursorUtil.getColumnIndex(_cursor, "miniSteps");
      final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndex(_cursor, "specialPrice");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndex(_cursor, "originalPrice");
      final int _cursorIndexOfSubOptionStr = CursorUtil.getColumnIndex(_cursor, "subOptionStr");
      final int _cursorIndexOfLoyaltyCouponStatus = CursorUtil.getColumnIndex(_cursor, "loyaltyCouponStatus");
      final int _cursorIndexOfCustomizationTemp = CursorUtil.getColumnIndex(_cursor, "customizationTemp");
      final int _cursorIndexOfLimitedOffer = CursorUtil.getColumnIndex(_cursor, "limitedOffer");
      final int _cursorIndexOfDisplayDay = CursorUtil.getColumnIndex(_cursor, "displayDay");
      final int _cursorIndexOfVariants = CursorUtil.getColumnIndex(_cursor, "variants");
      // Presized to the row count so adding each mapped row does not grow the list.
      final List<CartTable> _result = new ArrayList<CartTable>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is mapped, including the first.
      while (_cursor.moveToNext()) {
        final CartTable _item;
        _item = new CartTable();
        final boolean _tmpNotAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotAvailable);
        _tmpNotAvailable = _tmp != 0;
        _item.setNotAvailable(_tmpNotAvailable);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setSellingPrice(_cursor.getFloat(_cursorIndexOfSellingPrice));
        final boolean _tmpCustomization;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomization);
        _tmpCustomization = _tmp_1 != 0;
        _item.setCustomization(_tmpCustomization);
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _item.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _item.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _item.setCustomization(_cursor.getString(_cursorIndexOfCustomization_1));
        _item.setProductTypeId(_cursor.getString(_cursorIndexOfProductTypeId));
        _item.setOriginalProductTypeId(_cursor.getString(_cursorIndexOfOriginalProductTypeId));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        _item.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
        _item.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
        _item.setCustomizationData(_cursor.getString(_cursorIndexOfCustomizationData));
        final boolean _tmpIsDefaultProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultProduct);
        _tmpIsDefaultProduct = _tmp_2 != 0;
        _item.setDefaultProduct(_tmpIsDefaultProduct);
        _item.setCouponAppliedStatus(_cursor.getInt(_cursorIndexOfCouponAppliedStatus));
        _item.setCouponErrMsg(_cursor.getString(_cursorIndexOfCouponErrMsg));
        _item.setTempCustomizationData(_cursor.getString(_cursorIndexOfTempCustomizationData));
        final boolean _tmpIsEditProduct;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEditProduct);
        _tmpIsEditProduct = _tmp_3 != 0;
        _item.setEditProduct(_tmpIsEditProduct);
        final boolean _tmpShowDetails;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowDetails);
        _tmpShowDetails = _tmp_4 != 0;
        _item.setShowDetails(_tmpShowDetails);
        _item.setIsDiscountItem(_cursor.getInt(_cursorIndexOfIsDiscountItem));
        _item.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
        _item.setMiniSteps(_cursor.getString(_cursorIndexOfMiniSteps));
        _item.setSpecialPrice(_cursor.getFloat(_cursorIndexOfSpecialPrice));
        _item.setOriginalPrice(_cursor.getFloat(_cursorIndexOfOriginalPrice));
        _item.setDefaultProductCustomization(_cursor.getString(_cursorIndexOfSubOptionStr));
        _item.setLoyaltyCouponStatus(_cursor.getInt(_cursorIndexOfLoyaltyCouponStatus));
        _item.setCustomizationTemp(_cursor.getString(_cursorIndexOfCustomizationTemp));
        _item.setLimitedOffer(_cursor.getInt(_cursorIndexOfLimitedOffer));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDisplayDay);
        _item.setDisplayDay(__dbConverters.getDisplayDayFromString(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfVariants);
        _item.setVariants(__dbConverters.stringToMap(_tmp_6));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getCartByPrimaryId, but every matching row is mapped and returned; a null
   * primaryId or no match gives an empty list.
   */
  @Override
  public List<CartTable> getCartsByPrimaryId(final String primaryId) {
    final String _sql = "SELECT * FROM t_cart_table WHERE menuIdTempIdProductIdCountry = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (primaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotAvailable = CursorUtil.getColumnIndex(_cursor, "notAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "cart_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndex(_cursor, "sellingPrice");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndex(_cursor, "isCustomization");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndex(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "catId");
      final int _cursorIndexOfCustomization_1 = CursorUtil.getColumnIndex(_cursor, "customization");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndex(_cursor, "productTypeId");
      final int _cursorIndexOfOriginalProductTypeId = CursorUtil.getColumnIndex(_cursor, "originalProductTypeId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndex(_cursor, "productIdCountry");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfCustomizationData = CursorUtil.getColumnIndex(_cursor, "customizationData");
      final int _cursorIndexOfIsDefaultProduct = CursorUtil.getColumnIndex(_cursor, "isDefaultProduct");
      final int _cursorIndexOfCouponAppliedStatus = CursorUtil.getColumnIndex(_cursor, "couponApplied");
      final int _cursorIndexOfCouponErrMsg = CursorUtil.getColumnIndex(_cursor, "couponErrMsg");
      final int _cursorIndexOfTempCustomizationData = CursorUtil.getColumnIndex(_cursor, "tempCustomizationData");
      final int _cursorIndexOfIsEditProduct = CursorUtil.getColumnIndex(_cursor, "isEditProduct");
      final int _cursorIndexOfShowDetails = CursorUtil.getColumnIndex(_cursor, "isShowDetail");
      final int _cursorIndexOfIsDiscountItem = CursorUtil.getColumnIndex(_cursor, "isDiscountItem");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfMiniSteps = CursorUtil.getColumnIndex(_cursor, "miniSteps");
      final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndex(_cursor, "specialPrice");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndex(_cursor, "originalPrice");
      final int _cursorIndexOfSubOptionStr = CursorUtil.getColumnIndex(_cursor, "subOptionStr");
      final int _cursorIndexOfLoyaltyCouponStatus = CursorUtil.getColumnIndex(_cursor, "loyaltyCouponStatus");
      final int _cursorIndexOfCustomizationTemp = CursorUtil.getColumnIndex(_cursor, "customizationTemp");
      final int _cursorIndexOfLimitedOffer = CursorUtil.getColumnIndex(_cursor, "limitedOffer");
      final int _cursorIndexOfDisplayDay = CursorUtil.getColumnIndex(_cursor, "displayDay");
      final int _cursorIndexOfVariants = CursorUtil.getColumnIndex(_cursor, "variants");
      final List<CartTable> _result = new ArrayList<CartTable>(_cursor.getCount());
      // Each matching row becomes its own CartTable, so two rows with equal keys give two list
      // entries.
      while (_cursor.moveToNext()) {
        final CartTable _item;
        _item = new CartTable();
        final boolean _tmpNotAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotAvailable);
        _tmpNotAvailable = _tmp != 0;
        _item.setNotAvailable(_tmpNotAvailable);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setSellingPrice(_cursor.getFloat(_cursorIndexOfSellingPrice));
        final boolean _tmpCustomization;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomization);
        _tmpCustomization = _tmp_1 != 0;
        _item.setCustomization(_tmpCustomization);
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _item.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _item.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _item.setCustomization(_cursor.getString(_cursorIndexOfCustomization_1));
        _item.setProductTypeId(_cursor.getString(_cursorIndexOfProductTypeId));
        _item.setOriginalProductTypeId(_cursor.getString(_cursorIndexOfOriginalProductTypeId));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        _item.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
        _item.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
        _item.setCustomizationData(_cursor.getString(_cursorIndexOfCustomizationData));
        final boolean _tmpIsDefaultProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultProduct);
        _tmpIsDefaultProduct = _tmp_2 != 0;
        _item.setDefaultProduct(_tmpIsDefaultProduct);
        _item.setCouponAppliedStatus(_cursor.getInt(_cursorIndexOfCouponAppliedStatus));
        _item.setCouponErrMsg(_cursor.getString(_cursorIndexOfCouponErrMsg));
        _item.setTempCustomizationData(_cursor.getString(_cursorIndexOfTempCustomizationData));
        final boolean _tmpIsEditProduct;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEditProduct);
        _tmpIsEditProduct = _tmp_3 != 0;
        _item.setEditProduct(_tmpIsEditProduct);
        final boolean _tmpShowDetails;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowDetails);
        _tmpShowDetails = _tmp_4 != 0;
        _item.setShowDetails(_tmpShowDetails);
        _item.setIsDiscountItem(_cursor.getInt(_cursorIndexOfIsDiscountItem));
        _item.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
        _item.setMiniSteps(_cursor.getString(_cursorIndexOfMiniSteps));
        _item.setSpecialPrice(_cursor.getFloat(_cursorIndexOfSpecialPrice));
        _item.setOriginalPrice(_cursor.getFloat(_cursorIndexOfOriginalPrice));
        _item.setDefaultProductCustomization(_cursor.getString(_cursorIndexOfSubOptionStr));
        _item.setLoyaltyCouponStatus(_cursor.getInt(_cursorIndexOfLoyaltyCouponStatus));
        _item.setCustomizationTemp(_cursor.getString(_cursorIndexOfCustomizationTemp));
        _item.setLimitedOffer(_cursor.getInt(_cursorIndexOfLimitedOffer));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDisplayDay);
        _item.setDisplayDay(__dbConverters.getDisplayDayFromString(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfVariants);
        _item.setVariants(__dbConverters.stringToMap(_tmp_6));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that recomputes the full cart list whenever the invalidation tracker sees a
   * write to t_cart_table. The query itself runs in the Callable, not in this method.
   */
  @Override
  public LiveData<List<CartTable>> getCartsLiveData() {
    final String _sql = "SELECT * FROM t_cart_table";
    // Acquired once and kept for as long as the Callable lives, because each refresh reruns this
    // same query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch; writes through any method in this DAO touch
    // t_cart_table and so trigger a refresh. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart_table"}, false, new Callable<List<CartTable>>() {
      @Override
      public List<CartTable> call() throws Exception {
        // Runs on every refresh, so only the cursor is closed each time; the query object must
        // stay valid for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotAvailable = CursorUtil.getColumnIndex(_cursor, "notAvailable");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "cart_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndex(_cursor, "sellingPrice");
          final int _cursorIndexOfCustomization = CursorUtil.getColumnIndex(_cursor, "isCustomization");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(_cursor, "menuId");
          final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndex(_cursor, "menuTempId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "catId");
          final int _cursorIndexOfCustomization_1 = CursorUtil.getColumnIndex(_cursor, "customization");
          final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndex(_cursor, "productTypeId");
          final int _cursorIndexOfOriginalProductTypeId = CursorUtil.getColumnIndex(_cursor, "originalProductTypeId");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
          final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndex(_cursor, "productIdCountry");
          final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
          final int _cursorIndexOfCustomizationData = CursorUtil.getColumnIndex(_cursor, "customizationData");
          final int _cursorIndexOfIsDefaultProduct = CursorUtil.getColumnIndex(_cursor, "isDefaultProduct");
          final int _cursorIndexOfCouponAppliedStatus = CursorUtil.getColumnIndex(_cursor, "couponApplied");
          final int _cursorIndexOfCouponErrMsg = CursorUtil.getColumnIndex(_cursor, "couponErrMsg");
          final int _cursorIndexOfTempCustomizationData = CursorUtil.getColumnIndex(_cursor, "tempCustomizationData");
          final int _cursorIndexOfIsEditProduct = CursorUtil.getColumnIndex(_cursor, "isEditProduct");
          final int _cursorIndexOfShowDetails = CursorUtil.getColumnIndex(_cursor, "isShowDetail");
          final int _cursorIndexOfIsDiscountItem = CursorUtil.getColumnIndex(_cursor, "isDiscountItem");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
          final int _cursorIndexOfMiniSteps = CursorUtil.getColumnIndex(_cursor, "miniSteps");
          final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndex(_cursor, "specialPrice");
          final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndex(_cursor, "originalPrice");
          final int _cursorIndexOfSubOptionStr = CursorUtil.getColumnIndex(_cursor, "subOptionStr");
          final int _cursorIndexOfLoyaltyCouponStatus = CursorUtil.getColumnIndex(_cursor, "loyaltyCouponStatus");
          final int _cursorIndexOfCustomizationTemp = CursorUtil.getColumnIndex(_cursor, "customizationTemp");
          final int _cursorIndexOfLimitedOffer = CursorUtil.getColumnIndex(_cursor, "limitedOffer");
          final int _cursorIndexOfDisplayDay = CursorUtil.getColumnIndex(_cursor, "displayDay");
          final int _cursorIndexOfVariants = CursorUtil.getColumnIndex(_cursor, "variants");
          // A new list is built on each run, so observers get a fresh list rather than an updated
          // one.
          final List<CartTable> _result = new ArrayList<CartTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CartTable _item;
            _item = new CartTable();
            final boolean _tmpNotAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNotAvailable);
            _tmpNotAvailable = _tmp != 0;
            _item.setNotAvailable(_tmpNotAvailable);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.getString(_cursorIndexOfImage));
            _item.setSellingPrice(_cursor.getFloat(_cursorIndexOfSellingPrice));
            final boolean _tmpCustomization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomization);
            _tmpCustomization = _tmp_1 != 0;
            _item.setCustomization(_tmpCustomization);
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _item.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
            _item.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
            _item.setProductId(_cursor.getInt(_cursorIndexOfProductId));
            _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
            _item.setCatId(_cursor.getInt(_cursorIndexOfCatId));
            _item.setCustomization(_cursor.getString(_cursorIndexOfCustomization_1));
            _item.setProductTypeId(_cursor.getString(_cursorIndexOfProductTypeId));
            _item.setOriginalProductTypeId(_cursor.getString(_cursorIndexOfOriginalProductTypeId));
            _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
            _item.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
            _item.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
            _item.setCustomizationData(_cursor.getString(_cursorIndexOfCustomizationData));
            final boolean _tmpIsDefaultProduct;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultProduct);
            _tmpIsDefaultProduct = _tmp_2 != 0;
            _item.setDefaultProduct(_tmpIsDefaultProduct);
            _item.setCouponAppliedStatus(_cursor.getInt(_cursorIndexOfCouponAppliedStatus));
            _item.setCouponErrMsg(_cursor.getString(_cursorIndexOfCouponErrMsg));
            _item.setTempCustomizationData(_cursor.getString(_cursorIndexOfTempCustomizationData));
            final boolean _tmpIsEditProduct;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEditProduct);
            _tmpIsEditProduct = _tmp_3 != 0;
            _item.setEditProduct(_tmpIsEditProduct);
            final boolean _tmpShowDetails;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowDetails);
            _tmpShowDetails = _tmp_4 != 0;
            _item.setShowDetails(_tmpShowDetails);
            _item.setIsDiscountItem(_cursor.getInt(_cursorIndexOfIsDiscountItem));
            _item.setDiscount(_cursor.getFloat(_cursorIndexOfDiscount));
            _item.setMiniSteps(_cursor.getString(_cursorIndexOfMiniSteps));
            _item.setSpecialPrice(_cursor.getFloat(_cursorIndexOfSpecialPrice));
            _item.setOriginalPrice(_cursor.getFloat(_cursorIndexOfOriginalPrice));
            _item.setDefaultProductCustomization(_cursor.getString(_cursorIndexOfSubOptionStr));
            _item.setLoyaltyCouponStatus(_cursor.getInt(_cursorIndexOfLoyaltyCouponStatus));
            _item.setCustomizationTemp(_cursor.getString(_cursorIndexOfCustomizationTemp));
            _item.setLimitedOffer(_cursor.getInt(_cursorIndexOfLimitedOffer));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDisplayDay);
            _item.setDisplayDay(__dbConverters.getDisplayDayFromString(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfVariants);
            _item.setVariants(__dbConverters.stringToMap(_tmp_6));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable itself is finalized. This is the one
      // place that releases it for the LiveData methods.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite its name, returns the image column of the row with the highest cart_id. For rows with
   * cart_id 4 and 9, it returns row 9's image.
   */
  @Override
  public String getLastProductAdded() {
    final String _sql = "SELECT image FROM t_cart_table ORDER BY cart_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table gives null; a last row whose image is NULL also gives null, so callers
      // cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getLastProductAdded and returns the same value for the same table
   * contents.
   */
  @Override
  public String getLastProductImage() {
    final String _sql = "SELECT image FROM t_cart_table ORDER BY cart_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of getLastProductImage. Each write to t_cart_table reruns the query and can emit
   * a new image string, or null once the table is empty.
   */
  @Override
  public LiveData<String> getLastProductImageLiveData() {
    final String _sql = "SELECT image FROM t_cart_table ORDER BY cart_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query only when this Callable is finalized, as with the other
        // LiveData queries.
        _statement.release();
      }
    });
  }

  /**
   * Adds up quantity over all rows sharing the key. Two rows with quantities 2 and 3 give 5.
   */
  @Override
  public int getTotalQuantityProduct(final String primaryId) {
    final String _sql = "SELECT SUM(quantity) FROM t_cart_table WHERE menuIdTempIdProductIdCountry = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (primaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns one row. When nothing matches, that row holds
      // SQL NULL, and no isNull check is made before getInt.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total quantity over the whole cart, recomputed on each table change. It emits null rather than
   * 0 when the table is empty, because SUM over no rows is NULL.
   */
  @Override
  public LiveData<Integer> getTotalQuantity() {
    final String _sql = "SELECT SUM(quantity) FROM t_cart_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The NULL from an empty SUM is checked here so it reaches observers as null instead
            // of being read as a number.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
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

  /**
   * Sums price times quantity per row. Rows (2.5, 2) and (4.0, 1) give 5.0 + 4.0 = 9.0. An empty
   * table emits null.
   */
  @Override
  public LiveData<Float> getTotalPrice() {
    final String _sql = "SELECT SUM(sellingPrice*quantity) FROM t_cart_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart_table"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            // As in getTotalQuantity, an empty table's NULL sum is passed on as null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getFloat(0);
            }
          } else {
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

  /**
   * Subtracts the summed sellingPrice from the summed originalPrice across all rows; quantity does
   * not enter. Originals 10 and 6 with selling prices 8 and 6 give 16 - 14 = 2.
   */
  @Override
  public LiveData<Float> getTotalSavedPrice() {
    final String _sql = "SELECT SUM (originalPrice) - SUM (sellingPrice) FROM t_cart_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart_table"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            // On an empty table both sums are NULL and so is their difference, so observers
            // receive null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getFloat(0);
            }
          } else {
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
