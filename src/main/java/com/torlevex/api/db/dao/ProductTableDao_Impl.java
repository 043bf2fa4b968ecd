/*
 * Maps rows of the t_product_table SQLite table to and from ProductTable objects on a Room
 * database, and attaches related customization, cart and previously-ordered rows for the
 * observable product list. Writes are single or batch upserts, column updates keyed either by the
 * menuIdTempIdProductIdCountry string or by productId, and deletes, each wrapped in its own
 * transaction. Reads are one-row lookups, IN-list lookups, and LiveData queries that Room's
 * invalidation tracker re-runs when their watched tables change. getProductsLiveData scans
 * products once to gather keys, lets three private loaders fill keyed maps in batches of at most
 * 999, then rewinds and assembles ProductTableDbDto objects.
 */
package com.torlevex.api.db.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.DbConverters;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.PreviouslyOrderedIds;
import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Holds one database handle, one insertion adapter and seven reusable update and delete statements
 * for its whole life. The non-LiveData methods run synchronously on the caller's thread and first
 * check that they are not called inside a suspending (coroutine) transaction. The LiveData queries
 * do not make that check: their bodies run only when Room evaluates or re-evaluates them.
 */
@SuppressWarnings("all")
public final class ProductTableDao_Impl implements ProductTableDao {
  /**
   * Database that every statement compiles against and every transaction begins on; the three
   * relation loaders at the end of the class also query through it without opening a transaction
   * of their own.
   */
  private final RoomDatabase __db;

  /**
   * Upserts ProductTable objects; the column list in its SQL and the positional binding in bind
   * must stay in the same order, column for column.
   */
  private final EntityInsertionAdapter<ProductTable> __insertionAdapterOfProductTable;

  /**
   * Used only by the cart loader, to turn the stored displayDay and variants strings back into the
   * objects CartTable expects.
   */
  private final DbConverters __dbConverters = new DbConverters();

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands out that same statement through
   * acquire. Callers release it in a finally block; if a statement were left acquired, the next
   * acquire would compile a separate statement instead of reusing the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProductQuantity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  /**
   * Keyed by productId instead of the composite string, so one call changes every row sharing that
   * productId, for example two rows that differ only in menuId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteByProductId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePreviouslyOrdered;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomizable;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Its SQL has no WHERE clause, so each execution rewrites isCustomization on every row of the
   * table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomizationInTable;

  /**
   * Only builds the statement objects; no SQL is compiled or run until the first method that uses
   * each one.
   */
  public ProductTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTable = new EntityInsertionAdapter<ProductTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns each insert into an upsert: a new row that collides with an existing
        // one on a unique or primary key replaces it. The 17 placeholders are filled positionally
        // by bind below, so a new column means editing both places in the same order.
        return "INSERT OR REPLACE INTO `t_product_table` (`menuId`,`menuTempId`,`catId`,`productId`,`isCustomization`,`quantity`,`favorite`,`previousOrdered`,`cluster`,`menuIdTempIdProductIdCountry`,`country`,`language`,`parentId`,`bogoId`,`typeId`,`menuKey`,`productIdCountry`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTable value) {
        stmt.bindLong(1, value.getMenuId());
        stmt.bindLong(2, value.getMenuTempId());
        stmt.bindLong(3, value.getCatId());
        stmt.bindLong(4, value.getProductId());
        final int _tmp;
        _tmp = value.isCustomization() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getQuantity());
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPreviousOrdered() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The cluster column is filled from getClusterId; the readers further down map the same
        // pair back with setClusterId, so renaming either side must touch both.
        if (value.getClusterId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClusterId());
        }
        if (value.getMenuIdTempIdProductIdCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMenuIdTempIdProductIdCountry());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        // parentId goes in as a plain number with no null branch, unlike the string columns around
        // it.
        stmt.bindLong(13, value.getParentId());
        if (value.getBogoId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBogoId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTypeId());
        }
        if (value.getMenuKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMenuKey());
        }
        if (value.getProductIdCountry() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductIdCountry());
        }
      }
    };
    // Updates one product's quantity by its composite key; the favorite, previousOrdered and
    // isCustomization statements below follow the same two-argument pattern with a different
    // column.
    this.__preparedStmtOfUpdateProductQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE t_product_table SET quantity = ? WHERE menuIdTempIdProductIdCountry = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE t_product_table SET favorite = ? WHERE menuIdTempIdProductIdCountry = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavoriteByProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE t_product_table SET favorite = ? WHERE productId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePreviouslyOrdered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE t_product_table SET previousOrdered = ? WHERE menuIdTempIdProductIdCountry = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomizable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE t_product_table SET isCustomization = ? WHERE menuIdTempIdProductIdCountry = ? ";
        return _query;
      }
    };
    // DELETE statement reused by delete, so repeated deletions by key do not recompile the same
    // text.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_table WHERE menuIdTempIdProductIdCountry = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomizationInTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE t_product_table SET isCustomization = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductTable product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductTable.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ProductTable> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductTable.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProductQuantity(final String menuIdTempIdProductIdCountry, final int quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductQuantity.acquire();
    // SQLite parameter indexes start at 1, so quantity goes in slot 1 and the key in slot 2,
    // matching the order of the question marks in the SQL.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, quantity);
    _argIndex = 2;
    if (menuIdTempIdProductIdCountry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuIdTempIdProductIdCountry);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductQuantity.release(_stmt);
    }
  }

  @Override
  public void updateCustomizationInTable(final boolean isCustomization) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomizationInTable.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCustomization ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomizationInTable.release(_stmt);
    }
  }

  @Override
  public void updateFavorite(final String menuIdTempIdProductIdCountry,
      final boolean favoriteStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = favoriteStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (menuIdTempIdProductIdCountry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuIdTempIdProductIdCountry);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public void updateFavoriteByProductId(final int productId, final boolean favoriteStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteByProductId.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = favoriteStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavoriteByProductId.release(_stmt);
    }
  }

  @Override
  public void updatePreviouslyOrdered(final String menuIdTempIdProductIdCountry,
      final boolean previouslyOrdered) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreviouslyOrdered.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = previouslyOrdered ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (menuIdTempIdProductIdCountry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuIdTempIdProductIdCountry);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePreviouslyOrdered.release(_stmt);
    }
  }

  @Override
  public void updateCustomizable(final String menuIdTempIdProductIdCountry,
      final boolean isCustomizable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomizable.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCustomizable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (menuIdTempIdProductIdCountry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuIdTempIdProductIdCountry);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomizable.release(_stmt);
    }
  }

  @Override
  public void delete(final String menuIdTempIdProductIdCountry) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (menuIdTempIdProductIdCountry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuIdTempIdProductIdCountry);
    }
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
  public LiveData<List<ProductTableDbDto>> getProductsLiveData() {
    final String _sql = "SELECT * FROM t_product_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true argument routes the callable to Room's transaction executor; the callable then
    // opens an explicit transaction itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_customization","t_cart_table","t_prev_ordered_products","t_product_table"},true,new Callable<List<ProductTableDbDto>>() {
      @Override
      public List<ProductTableDbDto> call() throws Exception {
        // One transaction spans the product query and the three loader queries, so a write landing
        // between them cannot pair a product with cart rows from a later database state.
        __db.beginTransaction();
        try {
          // The true flag lets the query helper copy the result set if needed; this cursor is
          // walked twice, once to collect keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
            final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfIsCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomization");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfPreviousOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOrdered");
            final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
            final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIdTempIdProductIdCountry");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfBogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bogoId");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
            final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdCountry");
            // Three maps collect related-row keys before any loader runs. Customization and carts
            // are keyed by the composite key string, previously-ordered ids by productId.
            // Duplicate keys collapse: two product rows sharing key k end up with one
            // CustomizationTable and the very same ArrayList of carts.
            final ArrayMap<String, CustomizationTable> _collectionCustomization = new ArrayMap<String, CustomizationTable>();
            final ArrayMap<String, ArrayList<CartTable>> _collectionCarts = new ArrayMap<String, ArrayList<CartTable>>();
            final LongSparseArray<PreviouslyOrderedIds> _collectionOrderedIds = new LongSparseArray<PreviouslyOrderedIds>();
            while (_cursor.moveToNext()) {
              // The first pass only registers keys. A row with a NULL composite key gets no
              // customization or cart entry, and a row with a NULL productId gets no ordered-ids
              // entry.
              if (!_cursor.isNull(_cursorIndexOfMenuIdTempIdProductIdCountry)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
                // null is a placeholder that the customization loader overwrites when a matching
                // row exists; keys with no match stay null.
                _collectionCustomization.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfMenuIdTempIdProductIdCountry)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
                // Creates the empty list once per distinct key; the cart loader appends into these
                // exact lists instead of returning new ones.
                ArrayList<CartTable> _tmpCartsCollection = _collectionCarts.getOrDefault(_tmpKey_1, null);
                if (_tmpCartsCollection == null) {
                  _tmpCartsCollection = new ArrayList<CartTable>();
                  _collectionCarts.put(_tmpKey_1, _tmpCartsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfProductId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductId);
                // productId is read as a long because LongSparseArray keys are longs; an int value
                // such as 42 widens to 42 unchanged.
                _collectionOrderedIds.put(_tmpKey_2, null);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts at row zero;
            // without it that loop would find no rows, because the first loop left the cursor past
            // the end.
            _cursor.moveToPosition(-1);
            // The loaders run after key collection and before assembly. Each fills its own map in
            // place, so their relative order does not matter, but all three must finish before the
            // second pass reads the maps.
            __fetchRelationshiptCustomizationAscomPlateformApiDbEntityMenuCustomizationTable(_collectionCustomization);
            __fetchRelationshiptCartTableAscomPlateformApiDbEntityCartCartTable(_collectionCarts);
            __fetchRelationshiptPrevOrderedProductsAscomPlateformApiDbEntityMenuPreviouslyOrderedIds(_collectionOrderedIds);
            // Sized to the row count, since each product row yields exactly one DTO.
            final List<ProductTableDbDto> _result = new ArrayList<ProductTableDbDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ProductTableDbDto _item;
              final ProductTable _tmpProduct;
              // A ProductTable is built unless every one of its 17 columns is NULL; a row with
              // even a single non-null column, such as country alone, still yields an object.
              if (_cursor.isNull(_cursorIndexOfMenuId) && _cursor.isNull(_cursorIndexOfMenuTempId) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfIsCustomization) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfPreviousOrdered) && _cursor.isNull(_cursorIndexOfClusterId) && _cursor.isNull(_cursorIndexOfMenuIdTempIdProductIdCountry) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfBogoId) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfMenuKey) && _cursor.isNull(_cursorIndexOfProductIdCountry)) {
                _tmpProduct = null;
              } else {
                _tmpProduct = new ProductTable();
                _tmpProduct.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
                _tmpProduct.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
                _tmpProduct.setCatId(_cursor.getInt(_cursorIndexOfCatId));
                _tmpProduct.setProductId(_cursor.getInt(_cursorIndexOfProductId));
                final boolean _tmpIsCustomization;
                final int _tmp;
                // Any nonzero stored value reads as true, so a stored 2 would also mean
                // customized.
                _tmp = _cursor.getInt(_cursorIndexOfIsCustomization);
                _tmpIsCustomization = _tmp != 0;
                _tmpProduct.setCustomization(_tmpIsCustomization);
                _tmpProduct.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
                _tmpProduct.setFavorite(_tmpFavorite);
                final boolean _tmpPreviousOrdered;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPreviousOrdered);
                _tmpPreviousOrdered = _tmp_2 != 0;
                _tmpProduct.setPreviousOrdered(_tmpPreviousOrdered);
                // The cluster column fills the clusterId property, mirroring the binding in the
                // insertion adapter.
                _tmpProduct.setClusterId(_cursor.getString(_cursorIndexOfClusterId));
                _tmpProduct.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
                _tmpProduct.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _tmpProduct.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                _tmpProduct.setParentId(_cursor.getInt(_cursorIndexOfParentId));
                _tmpProduct.setBogoId(_cursor.getString(_cursorIndexOfBogoId));
                _tmpProduct.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
                _tmpProduct.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
                _tmpProduct.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
              }
              final CustomizationTable _tmpCustomizationCollection;
              // Looks up the object the customization loader stored for this row's key; rows
              // sharing a key receive the same object.
              if (!_cursor.isNull(_cursorIndexOfMenuIdTempIdProductIdCountry)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
                _tmpCustomizationCollection = _collectionCustomization.getOrDefault(_tmpKey_3, null);
              } else {
                _tmpCustomizationCollection = null;
              }
              final ArrayList<CartTable> _tmpCartsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfMenuIdTempIdProductIdCountry)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
                _tmpCartsCollection_1 = _collectionCarts.getOrDefault(_tmpKey_4, null);
              } else {
                _tmpCartsCollection_1 = null;
              }
              final ArrayList<CartTable> _tmpCarts;
              // A row with a NULL composite key gets a fresh empty list, so carts is never null;
              // rows with a key always find the list created in the first pass.
              if(_tmpCartsCollection_1 == null) {
                _tmpCarts = new ArrayList<CartTable>();
              } else {
                _tmpCarts = _tmpCartsCollection_1;
              }
              final PreviouslyOrderedIds _tmpOrderedIdsCollection;
              if (!_cursor.isNull(_cursorIndexOfProductId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfProductId);
                // get with a null default yields null both when the productId had no row in
                // t_prev_ordered_products and when the key was never registered.
                _tmpOrderedIdsCollection = _collectionOrderedIds.get(_tmpKey_5, null);
              } else {
                _tmpOrderedIdsCollection = null;
              }
              // Fields are assigned directly on the DTO; productTable may be null from the
              // all-NULL check, while carts is never null.
              _item = new ProductTableDbDto();
              _item.productTable = _tmpProduct;
              _item.customization = _tmpCustomizationCollection;
              _item.carts = _tmpCarts;
              _item.orderedIds = _tmpOrderedIdsCollection;
              _result.add(_item);
            }
            // Commits the read transaction. Any exception before this point skips the commit, the
            // inner finally still closes the cursor, and endTransaction ends the transaction
            // without committing.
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

  @Override
  public ProductTable getProductByPrimaryId(final String menuIdTempIdProductIdCountry) {
    final String _sql = "SELECT * FROM t_product_table WHERE menuIdTempIdProductIdCountry = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuIdTempIdProductIdCountry == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuIdTempIdProductIdCountry);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws at once if the table lacks one of these columns, unlike the
      // relation loaders, which tolerate an absent column by getting -1.
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfIsCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomization");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfPreviousOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOrdered");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfBogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bogoId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdCountry");
      final ProductTable _result;
      // moveToFirst returns false on an empty result, which is what makes the method return null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ProductTable();
        _result.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _result.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _result.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _result.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        final boolean _tmpIsCustomization;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustomization);
        _tmpIsCustomization = _tmp != 0;
        _result.setCustomization(_tmpIsCustomization);
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        _result.setFavorite(_tmpFavorite);
        final boolean _tmpPreviousOrdered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreviousOrdered);
        _tmpPreviousOrdered = _tmp_2 != 0;
        _result.setPreviousOrdered(_tmpPreviousOrdered);
        _result.setClusterId(_cursor.getString(_cursorIndexOfClusterId));
        _result.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        _result.setBogoId(_cursor.getString(_cursorIndexOfBogoId));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
        _result.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductTable getProductListByProductId(final int productId) {
    final String _sql = "SELECT * FROM t_product_table WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfIsCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomization");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfPreviousOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOrdered");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfBogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bogoId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdCountry");
      final ProductTable _result;
      if(_cursor.moveToFirst()) {
        _result = new ProductTable();
        _result.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _result.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _result.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _result.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        final boolean _tmpIsCustomization;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustomization);
        _tmpIsCustomization = _tmp != 0;
        _result.setCustomization(_tmpIsCustomization);
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        _result.setFavorite(_tmpFavorite);
        final boolean _tmpPreviousOrdered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreviousOrdered);
        _tmpPreviousOrdered = _tmp_2 != 0;
        _result.setPreviousOrdered(_tmpPreviousOrdered);
        _result.setClusterId(_cursor.getString(_cursorIndexOfClusterId));
        _result.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        _result.setBogoId(_cursor.getString(_cursorIndexOfBogoId));
        _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _result.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
        _result.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductTable> getProductListByPrimaryIdList(final List<String> primaryIdList) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM t_product_table WHERE menuIdTempIdProductIdCountry IN ( ");
    final int _inputSize = primaryIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders written above; acquire uses it to
    // size the argument slots of the pooled query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : primaryIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction, and the query object is released in the inner finally
    // before endTransaction runs in the outer one.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
        final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
        final int _cursorIndexOfIsCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomization");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _cursorIndexOfPreviousOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOrdered");
        final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
        final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIdTempIdProductIdCountry");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfBogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bogoId");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
        final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
        final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdCountry");
        final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductTable _item_1;
          _item_1 = new ProductTable();
          _item_1.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
          _item_1.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
          _item_1.setCatId(_cursor.getInt(_cursorIndexOfCatId));
          _item_1.setProductId(_cursor.getInt(_cursorIndexOfProductId));
          final boolean _tmpIsCustomization;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCustomization);
          _tmpIsCustomization = _tmp != 0;
          _item_1.setCustomization(_tmpIsCustomization);
          _item_1.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
          final boolean _tmpFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpFavorite = _tmp_1 != 0;
          _item_1.setFavorite(_tmpFavorite);
          final boolean _tmpPreviousOrdered;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPreviousOrdered);
          _tmpPreviousOrdered = _tmp_2 != 0;
          _item_1.setPreviousOrdered(_tmpPreviousOrdered);
          _item_1.setClusterId(_cursor.getString(_cursorIndexOfClusterId));
          _item_1.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
          _item_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
          _item_1.setParentId(_cursor.getInt(_cursorIndexOfParentId));
          _item_1.setBogoId(_cursor.getString(_cursorIndexOfBogoId));
          _item_1.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
          _item_1.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
          _item_1.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductTable> getProductListByProductIds(final List<Integer> productIdList) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM t_product_table WHERE productId IN ( ");
    final int _inputSize = productIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : productIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
        final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
        final int _cursorIndexOfIsCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomization");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _cursorIndexOfPreviousOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOrdered");
        final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
        final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIdTempIdProductIdCountry");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfBogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bogoId");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
        final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
        final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdCountry");
        final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductTable _item_1;
          _item_1 = new ProductTable();
          _item_1.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
          _item_1.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
          _item_1.setCatId(_cursor.getInt(_cursorIndexOfCatId));
          _item_1.setProductId(_cursor.getInt(_cursorIndexOfProductId));
          final boolean _tmpIsCustomization;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCustomization);
          _tmpIsCustomization = _tmp != 0;
          _item_1.setCustomization(_tmpIsCustomization);
          _item_1.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
          final boolean _tmpFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpFavorite = _tmp_1 != 0;
          _item_1.setFavorite(_tmpFavorite);
          final boolean _tmpPreviousOrdered;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPreviousOrdered);
          _tmpPreviousOrdered = _tmp_2 != 0;
          _item_1.setPreviousOrdered(_tmpPreviousOrdered);
          _item_1.setClusterId(_cursor.getString(_cursorIndexOfClusterId));
          _item_1.setMenuIdTempIdProductIdCountry(_cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry));
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
          _item_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
          _item_1.setParentId(_cursor.getInt(_cursorIndexOfParentId));
          _item_1.setBogoId(_cursor.getString(_cursorIndexOfBogoId));
          _item_1.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
          _item_1.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
          _item_1.setProductIdCountry(_cursor.getString(_cursorIndexOfProductIdCountry));
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<String>> getFavouriteMenuKeyList(final boolean status) {
    final String _sql = "SELECT menuKey FROM t_product_table WHERE favorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The bound statement is captured by the callable and reused on each re-run, so its argument
    // stays fixed for the life of the returned LiveData; another status value needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_product_table"},true,new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item;
              // Column 0 is the only selected column; a NULL menuKey comes back from getString as
              // null and is added as such.
              _item = _cursor.getString(0);
              _result.add(_item);
            }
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

  @Override
  public LiveData<List<Integer>> getFavouriteProductList(final boolean status) {
    final String _sql = "SELECT productId FROM t_product_table WHERE favorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_product_table"},true,new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Integer _item;
              // Checks for NULL before getInt, so a NULL productId becomes a null Integer instead
              // of a number.
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getInt(0);
              }
              _result.add(_item);
            }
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

  @Override
  public LiveData<List<Integer>> getFavouriteProductList(final boolean status, final String country) {
    final String _sql = "SELECT productId FROM t_product_table WHERE favorite = ? AND country=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_product_table"},true,new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Integer _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getInt(0);
              }
              _result.add(_item);
            }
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

  @Override
  public void deleteProductListByProductIds(final List<Integer> productIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM t_product_table WHERE productId IN ( ");
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : productIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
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
   * The key list is bound against the menuIdTempIdProductIdCountry column.
   */
  @Override
  public void deleteProductListByPrimaryIdList(final List<String> primaryIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM t_product_table WHERE menuIdTempIdProductIdCountry IN ( ");
    final int _inputSize = primaryIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : primaryIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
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
   * Fills, in place, the ArrayList values of a map from composite key to cart list with the
   * t_cart_table rows whose menuIdTempIdProductIdCountry is one of the keys. It opens no
   * transaction of its own and relies on the caller's. Cart rows whose key is absent from the map
   * are skipped.
   */
  private void __fetchRelationshiptCartTableAscomPlateformApiDbEntityCartCartTable(
      final ArrayMap<String, ArrayList<CartTable>> _map) {
    // An empty map needs no query; returning early also avoids building an IN clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999
    if (_map.size() > 999) {
      // Worked split: 2500 keys run as chunks of 999, 999 and 502, each a recursive call that
      // falls through to the query path below.
      final ArrayMap<String, ArrayList<CartTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<CartTable>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the very same list objects as _map, so carts added during each
        // recursive call are already visible through _map and, unlike the other two loaders,
        // nothing is copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptCartTableAscomPlateformApiDbEntityCartCartTable(_tmpInnerMap);
          // clear drops only the inner map's entries; the lists it pointed to stay referenced from
          // _map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; with exactly 1998 keys _tmpIndex is 0 here and no extra
      // query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshiptCartTableAscomPlateformApiDbEntityCartCartTable(_tmpInnerMap);
      }
      return;
    }
    // Columns are named explicitly and each is looked up by name below, so their position in the
    // result does not decide which field a value lands in.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `notAvailable`,`cart_id`,`name`,`image`,`sellingPrice`,`isCustomization`,`language`,`menuId`,`menuTempId`,`productId`,`quantity`,`catId`,`customization`,`productTypeId`,`originalProductTypeId`,`country`,`parentId`,`productIdCountry`,`menuIdTempIdProductIdCountry`,`customizationData`,`isDefaultProduct`,`couponApplied`,`couponErrMsg`,`tempCustomizationData`,`isEditProduct`,`isShowDetail`,`isDiscountItem`,`discount`,`miniSteps`,`specialPrice`,`originalPrice`,`subOptionStr`,`loyaltyCouponStatus`,`customizationTemp`,`limitedOffer`,`displayDay`,`variants` FROM `t_cart_table` WHERE `menuIdTempIdProductIdCountry` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One bound string per key, in the map's key order, matching the placeholders just appended.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without the key column no row can be
      // matched, so the method returns, every list stays empty, and finally still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each remaining column is read only if found, that is, its index is not -1; an absent one
      // leaves that CartTable field at its default value.
      final int _cursorIndexOfNotAvailable = CursorUtil.getColumnIndex(_cursor, "notAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "cart_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndex(_cursor, "sellingPrice");
      final int _cursorIndexOfIsCustomization = CursorUtil.getColumnIndex(_cursor, "isCustomization");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndex(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "catId");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndex(_cursor, "customization");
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
      final int _cursorIndexOfIsShowDetails = CursorUtil.getColumnIndex(_cursor, "isShowDetail");
      final int _cursorIndexOfIsDiscountItem = CursorUtil.getColumnIndex(_cursor, "isDiscountItem");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfMiniSteps = CursorUtil.getColumnIndex(_cursor, "miniSteps");
      final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndex(_cursor, "specialPrice");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndex(_cursor, "originalPrice");
      final int _cursorIndexOfDefaultProductCustomization = CursorUtil.getColumnIndex(_cursor, "subOptionStr");
      final int _cursorIndexOfLoyaltyCouponStatus = CursorUtil.getColumnIndex(_cursor, "loyaltyCouponStatus");
      final int _cursorIndexOfCustomizationTemp = CursorUtil.getColumnIndex(_cursor, "customizationTemp");
      final int _cursorIndexOfLimitedOffer = CursorUtil.getColumnIndex(_cursor, "limitedOffer");
      final int _cursorIndexOfDisplayDay = CursorUtil.getColumnIndex(_cursor, "displayDay");
      final int _cursorIndexOfVariants = CursorUtil.getColumnIndex(_cursor, "variants");
      // A single forward pass; rows whose key is NULL are skipped because they cannot match any
      // map entry.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // getOrDefault yields the shared list for this key, and a non-null result means the key
          // was requested. Several cart rows with one key are all appended to that one list, in
          // cursor order.
          ArrayList<CartTable> _tmpRelation = _map.getOrDefault(_tmpKey, null);
          if (_tmpRelation != null) {
            final CartTable _item_1;
            _item_1 = new CartTable();
            if (_cursorIndexOfNotAvailable != -1) {
              final boolean _tmpNotAvailable;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfNotAvailable);
              _tmpNotAvailable = _tmp != 0;
              _item_1.setNotAvailable(_tmpNotAvailable);
            }
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmpName);
            }
            if (_cursorIndexOfImage != -1) {
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              _item_1.setImage(_tmpImage);
            }
            if (_cursorIndexOfSellingPrice != -1) {
              final float _tmpSellingPrice;
              _tmpSellingPrice = _cursor.getFloat(_cursorIndexOfSellingPrice);
              _item_1.setSellingPrice(_tmpSellingPrice);
            }
            if (_cursorIndexOfIsCustomization != -1) {
              final boolean _tmpIsCustomization;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustomization);
              _tmpIsCustomization = _tmp_1 != 0;
              _item_1.setCustomization(_tmpIsCustomization);
            }
            if (_cursorIndexOfLanguage != -1) {
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item_1.setLanguage(_tmpLanguage);
            }
            if (_cursorIndexOfMenuId != -1) {
              final int _tmpMenuId;
              _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
              _item_1.setMenuId(_tmpMenuId);
            }
            if (_cursorIndexOfMenuTempId != -1) {
              final int _tmpMenuTempId;
              _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
              _item_1.setMenuTempId(_tmpMenuTempId);
            }
            if (_cursorIndexOfProductId != -1) {
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              _item_1.setProductId(_tmpProductId);
            }
            if (_cursorIndexOfQuantity != -1) {
              final int _tmpQuantity;
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
              _item_1.setQuantity(_tmpQuantity);
            }
            if (_cursorIndexOfCatId != -1) {
              final int _tmpCatId;
              _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
              _item_1.setCatId(_tmpCatId);
            }
            if (_cursorIndexOfCustomization != -1) {
              final String _tmpCustomization;
              _tmpCustomization = _cursor.getString(_cursorIndexOfCustomization);
              // The string overload of setCustomization fills the text customization column,
              // separate from the boolean set earlier from isCustomization.
              _item_1.setCustomization(_tmpCustomization);
            }
            if (_cursorIndexOfProductTypeId != -1) {
              final String _tmpProductTypeId;
              _tmpProductTypeId = _cursor.getString(_cursorIndexOfProductTypeId);
              _item_1.setProductTypeId(_tmpProductTypeId);
            }
            if (_cursorIndexOfOriginalProductTypeId != -1) {
              final String _tmpOriginalProductTypeId;
              _tmpOriginalProductTypeId = _cursor.getString(_cursorIndexOfOriginalProductTypeId);
              _item_1.setOriginalProductTypeId(_tmpOriginalProductTypeId);
            }
            if (_cursorIndexOfCountry != -1) {
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              _item_1.setCountry(_tmpCountry);
            }
            if (_cursorIndexOfParentId != -1) {
              final int _tmpParentId;
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
              _item_1.setParentId(_tmpParentId);
            }
            if (_cursorIndexOfProductIdCountry != -1) {
              final String _tmpProductIdCountry;
              _tmpProductIdCountry = _cursor.getString(_cursorIndexOfProductIdCountry);
              _item_1.setProductIdCountry(_tmpProductIdCountry);
            }
            if (_cursorIndexOfMenuIdTempIdProductIdCountry != -1) {
              final String _tmpMenuIdTempIdProductIdCountry;
              _tmpMenuIdTempIdProductIdCountry = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
              _item_1.setMenuIdTempIdProductIdCountry(_tmpMenuIdTempIdProductIdCountry);
            }
            if (_cursorIndexOfCustomizationData != -1) {
              final String _tmpCustomizationData;
              _tmpCustomizationData = _cursor.getString(_cursorIndexOfCustomizationData);
              _item_1.setCustomizationData(_tmpCustomizationData);
            }
            if (_cursorIndexOfIsDefaultProduct != -1) {
              final boolean _tmpIsDefaultProduct;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultProduct);
              _tmpIsDefaultProduct = _tmp_2 != 0;
              _item_1.setDefaultProduct(_tmpIsDefaultProduct);
            }
            // Here and at subOptionStr the column and property names differ: couponApplied fills
            // couponAppliedStatus and subOptionStr fills defaultProductCustomization.
            if (_cursorIndexOfCouponAppliedStatus != -1) {
              final int _tmpCouponAppliedStatus;
              _tmpCouponAppliedStatus = _cursor.getInt(_cursorIndexOfCouponAppliedStatus);
              _item_1.setCouponAppliedStatus(_tmpCouponAppliedStatus);
            }
            if (_cursorIndexOfCouponErrMsg != -1) {
              final String _tmpCouponErrMsg;
              _tmpCouponErrMsg = _cursor.getString(_cursorIndexOfCouponErrMsg);
              _item_1.setCouponErrMsg(_tmpCouponErrMsg);
            }
            if (_cursorIndexOfTempCustomizationData != -1) {
              final String _tmpTempCustomizationData;
              _tmpTempCustomizationData = _cursor.getString(_cursorIndexOfTempCustomizationData);
              _item_1.setTempCustomizationData(_tmpTempCustomizationData);
            }
            if (_cursorIndexOfIsEditProduct != -1) {
              final boolean _tmpIsEditProduct;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsEditProduct);
              _tmpIsEditProduct = _tmp_3 != 0;
              _item_1.setEditProduct(_tmpIsEditProduct);
            }
            if (_cursorIndexOfIsShowDetails != -1) {
              final boolean _tmpIsShowDetails;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsShowDetails);
              _tmpIsShowDetails = _tmp_4 != 0;
              _item_1.setShowDetails(_tmpIsShowDetails);
            }
            if (_cursorIndexOfIsDiscountItem != -1) {
              final int _tmpIsDiscountItem;
              _tmpIsDiscountItem = _cursor.getInt(_cursorIndexOfIsDiscountItem);
              _item_1.setIsDiscountItem(_tmpIsDiscountItem);
            }
            if (_cursorIndexOfDiscount != -1) {
              final float _tmpDiscount;
              _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
              _item_1.setDiscount(_tmpDiscount);
            }
            if (_cursorIndexOfMiniSteps != -1) {
              final String _tmpMiniSteps;
              _tmpMiniSteps = _cursor.getString(_cursorIndexOfMiniSteps);
              _item_1.setMiniSteps(_tmpMiniSteps);
            }
            if (_cursorIndexOfSpecialPrice != -1) {
              final float _tmpSpecialPrice;
              _tmpSpecialPrice = _cursor.getFloat(_cursorIndexOfSpecialPrice);
              _item_1.setSpecialPrice(_tmpSpecialPrice);
            }
            if (_cursorIndexOfOriginalPrice != -1) {
              final float _tmpOriginalPrice;
              _tmpOriginalPrice = _cursor.getFloat(_cursorIndexOfOriginalPrice);
              _item_1.setOriginalPrice(_tmpOriginalPrice);
            }
            if (_cursorIndexOfDefaultProductCustomization != -1) {
              final String _tmpDefaultProductCustomization;
              _tmpDefaultProductCustomization = _cursor.getString(_cursorIndexOfDefaultProductCustomization);
              _item_1.setDefaultProductCustomization(_tmpDefaultProductCustomization);
            }
            if (_cursorIndexOfLoyaltyCouponStatus != -1) {
              final int _tmpLoyaltyCouponStatus;
              _tmpLoyaltyCouponStatus = _cursor.getInt(_cursorIndexOfLoyaltyCouponStatus);
              _item_1.setLoyaltyCouponStatus(_tmpLoyaltyCouponStatus);
            }
            if (_cursorIndexOfCustomizationTemp != -1) {
              final String _tmpCustomizationTemp;
              _tmpCustomizationTemp = _cursor.getString(_cursorIndexOfCustomizationTemp);
              _item_1.setCustomizationTemp(_tmpCustomizationTemp);
            }
            if (_cursorIndexOfLimitedOffer != -1) {
              final int _tmpLimitedOffer;
              _tmpLimitedOffer = _cursor.getInt(_cursorIndexOfLimitedOffer);
              _item_1.setLimitedOffer(_tmpLimitedOffer);
            }
            if (_cursorIndexOfDisplayDay != -1) {
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfDisplayDay);
              // displayDay and variants are the only converted columns; their stored text format
              // is whatever DbConverters reads, not something decided here.
              _item_1.setDisplayDay(__dbConverters.getDisplayDayFromString(_tmp_5));
            }
            if (_cursorIndexOfVariants != -1) {
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfVariants);
              _item_1.setVariants(__dbConverters.stringToMap(_tmp_6));
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each value of a key-to-CustomizationTable map with a CustomizationTable built from
   * the t_customization row whose menuIdTempIdProductIdCountry equals the key. Keys with no row
   * keep their previous value, which is null when called from getProductsLiveData. Like the cart
   * loader, it runs inside the caller's transaction, not one of its own.
   */
  private void __fetchRelationshiptCustomizationAscomPlateformApiDbEntityMenuCustomizationTable(
      final ArrayMap<String, CustomizationTable> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999
    if (_map.size() > 999) {
      final ArrayMap<String, CustomizationTable> _tmpInnerMap = new ArrayMap<String, CustomizationTable>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies keys only, with null values, because the recursive call replaces values instead
        // of appending to them.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptCustomizationAscomPlateformApiDbEntityMenuCustomizationTable(_tmpInnerMap);
          // putAll copies this chunk's results back into _map; without it the objects found for
          // the chunk would be lost to the clear that follows. The cast picks the SimpleArrayMap
          // overload, since ArrayMap is both a Map and a SimpleArrayMap.
          _map.putAll((androidx.collection.SimpleArrayMap<String, CustomizationTable>) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptCustomizationAscomPlateformApiDbEntityMenuCustomizationTable(_tmpInnerMap);
        _map.putAll((androidx.collection.SimpleArrayMap<String, CustomizationTable>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `menuId`,`menuTempId`,`productId`,`catId`,`productTypeId`,`sellingPrice`,`customization`,`menuIdTempIdProductIdCountry`,`productIdCountry`,`country`,`language`,`customizationData`,`customizationDataCart`,`parentId`,`updatedAt`,`isAddOnAdded` FROM `t_customization` WHERE `menuIdTempIdProductIdCountry` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The false flag reads the cursor as returned, since each row here is visited once in a single
    // forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndex(_cursor, "menuTempId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "catId");
      final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndex(_cursor, "productTypeId");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndex(_cursor, "sellingPrice");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndex(_cursor, "customization");
      final int _cursorIndexOfMenuIdTempIdProductIdCountry = CursorUtil.getColumnIndex(_cursor, "menuIdTempIdProductIdCountry");
      final int _cursorIndexOfProductIdCountry = CursorUtil.getColumnIndex(_cursor, "productIdCountry");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfCustomizationData = CursorUtil.getColumnIndex(_cursor, "customizationData");
      final int _cursorIndexOfCustomizationDataCart = CursorUtil.getColumnIndex(_cursor, "customizationDataCart");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfIsAddOnAdded = CursorUtil.getColumnIndex(_cursor, "isAddOnAdded");
      while (_cursor.moveToNext()) {
        // Rows with a NULL key are skipped because they cannot match a requested key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey is used instead of a null check because the requested keys hold null
          // placeholders; a matched key gets its value replaced.
          if (_map.containsKey(_tmpKey)) {
            final CustomizationTable _item_1;
            _item_1 = new CustomizationTable();
            if (_cursorIndexOfMenuId != -1) {
              final int _tmpMenuId;
              _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
              _item_1.setMenuId(_tmpMenuId);
            }
            if (_cursorIndexOfMenuTempId != -1) {
              final int _tmpMenuTempId;
              _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
              _item_1.setMenuTempId(_tmpMenuTempId);
            }
            if (_cursorIndexOfProductId != -1) {
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              _item_1.setProductId(_tmpProductId);
            }
            if (_cursorIndexOfCatId != -1) {
              final int _tmpCatId;
              _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
              _item_1.setCatId(_tmpCatId);
            }
            if (_cursorIndexOfProductTypeId != -1) {
              final String _tmpProductTypeId;
              _tmpProductTypeId = _cursor.getString(_cursorIndexOfProductTypeId);
              _item_1.setProductTypeId(_tmpProductTypeId);
            }
            if (_cursorIndexOfSellingPrice != -1) {
              final float _tmpSellingPrice;
              _tmpSellingPrice = _cursor.getFloat(_cursorIndexOfSellingPrice);
              _item_1.setSellingPrice(_tmpSellingPrice);
            }
            if (_cursorIndexOfCustomization != -1) {
              final String _tmpCustomization;
              _tmpCustomization = _cursor.getString(_cursorIndexOfCustomization);
              _item_1.setCustomization(_tmpCustomization);
            }
            if (_cursorIndexOfMenuIdTempIdProductIdCountry != -1) {
              final String _tmpMenuIdTempIdProductIdCountry;
              _tmpMenuIdTempIdProductIdCountry = _cursor.getString(_cursorIndexOfMenuIdTempIdProductIdCountry);
              _item_1.setMenuIdTempIdProductIdCountry(_tmpMenuIdTempIdProductIdCountry);
            }
            if (_cursorIndexOfProductIdCountry != -1) {
              final String _tmpProductIdCountry;
              _tmpProductIdCountry = _cursor.getString(_cursorIndexOfProductIdCountry);
              _item_1.setProductIdCountry(_tmpProductIdCountry);
            }
            if (_cursorIndexOfCountry != -1) {
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              _item_1.setCountry(_tmpCountry);
            }
            if (_cursorIndexOfLanguage != -1) {
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item_1.setLanguage(_tmpLanguage);
            }
            if (_cursorIndexOfCustomizationData != -1) {
              final String _tmpCustomizationData;
              _tmpCustomizationData = _cursor.getString(_cursorIndexOfCustomizationData);
              _item_1.setCustomizationData(_tmpCustomizationData);
            }
            if (_cursorIndexOfCustomizationDataCart != -1) {
              final String _tmpCustomizationDataCart;
              _tmpCustomizationDataCart = _cursor.getString(_cursorIndexOfCustomizationDataCart);
              _item_1.setCustomizationDataCart(_tmpCustomizationDataCart);
            }
            if (_cursorIndexOfParentId != -1) {
              final int _tmpParentId;
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
              _item_1.setParentId(_tmpParentId);
            }
            if (_cursorIndexOfUpdatedAt != -1) {
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
              _item_1.setUpdatedAt(_tmpUpdatedAt);
            }
            if (_cursorIndexOfIsAddOnAdded != -1) {
              final int _tmpIsAddOnAdded;
              _tmpIsAddOnAdded = _cursor.getInt(_cursorIndexOfIsAddOnAdded);
              _item_1.setIsAddOnAdded(_tmpIsAddOnAdded);
            }
            // put overwrites, so if t_customization holds two rows for one key, the one the cursor
            // returns last wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each value of a productId-keyed LongSparseArray with a PreviouslyOrderedIds built
   * from t_prev_ordered_products; unmatched ids keep their previous value. Keys are bound as longs
   * with no null branch because LongSparseArray keys are primitives.
   */
  private void __fetchRelationshiptPrevOrderedProductsAscomPlateformApiDbEntityMenuPreviouslyOrderedIds(
      final LongSparseArray<PreviouslyOrderedIds> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999
    if (_map.size() > 999) {
      LongSparseArray<PreviouslyOrderedIds> _tmpInnerMap = new LongSparseArray<PreviouslyOrderedIds>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied with null values; the recursive call replaces them with the rows it
        // finds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptPrevOrderedProductsAscomPlateformApiDbEntityMenuPreviouslyOrderedIds(_tmpInnerMap);
          final int _innerSize = _tmpInnerMap.size();
          // Copies the chunk's entries back into _map, including nulls for ids with no row, which
          // matches what _map held for them when filled from getProductsLiveData.
          for (int i = 0; i < _innerSize; i++) {
            _map.put(_tmpInnerMap.keyAt(i), _tmpInnerMap.valueAt(i));
          }
          // A new array is allocated per chunk instead of clearing the old one; either way the
          // next chunk starts empty.
          _tmpInnerMap = new LongSparseArray<PreviouslyOrderedIds>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptPrevOrderedProductsAscomPlateformApiDbEntityMenuPreviouslyOrderedIds(_tmpInnerMap);
        final int _innerSize = _tmpInnerMap.size();
        for (int i = 0; i < _innerSize; i++) {
          _map.put(_tmpInnerMap.keyAt(i), _tmpInnerMap.valueAt(i));
        }
      }
      return;
    }
    // Only productId and typeId are selected, the two fields PreviouslyOrderedIds receives below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `productId`,`typeId` FROM `t_prev_ordered_products` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // productId serves both as the match key and as a copied field, so it is looked up twice
      // under the same name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndex(_cursor, "typeId");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // indexOfKey returns a negative value for an absent key, so only requested productIds
          // are filled.
          final boolean _found = _map.indexOfKey(_tmpKey) >= 0;
          if (_found) {
            final PreviouslyOrderedIds _item_1;
            _item_1 = new PreviouslyOrderedIds();
            if (_cursorIndexOfProductId != -1) {
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              _item_1.setProductId(_tmpProductId);
            }
            if (_cursorIndexOfTypeId != -1) {
              final String _tmpTypeId;
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
              _item_1.setTypeId(_tmpTypeId);
            }
            // As with customizations, a later row with the same productId overwrites an earlier
            // one.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
