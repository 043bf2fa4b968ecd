/*
 * Stores and reads Address rows in the SQLite table t_address through a Room database. Writes go
 * through one insert adapter and four shared DELETE statements. Each write runs in its own
 * transaction, which commits only if the statement returns without throwing. Reads bind a country
 * to a pooled query and copy every result row into a new Address, looking columns up by name. The
 * LiveData readers rerun that copy on Room's query executor whenever t_address is written, while
 * the List readers run once on the caller's thread. The savedAddressType values 1 and 2 split rows
 * into the two groups that the filtered queries and deleteOnCountryChanged select on.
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

import com.torlevex.api.db.entity.address.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Implements AddressDao on top of one RoomDatabase. The SQL for every write is fixed when the
 * object is built, and each read builds its query per call. The unchecked-warning suppression
 * covers the whole class, so a new unchecked cast here would produce no compiler warning.
 */
@SuppressWarnings("unchecked")
public final class AddressDao_Impl implements AddressDao {
  /**
   * Database that owns every statement, transaction and invalidation tracker used below. All reads
   * and writes of this DAO go through this single instance, so they share its connection and its
   * transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Turns one Address into the INSERT OR REPLACE statement below by binding its 25 fields.
   * insert() uses it only inside a transaction.
   */
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  /**
   * Reusable statement that deletes the rows matching one id. It is borrowed with acquire() and
   * returned with release() on each call to delete(), so one compiled statement serves repeated
   * calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement for deleteOnCountryChanged. It removes only the rows whose savedAddressType
   * is 1 for the bound country.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnCountryChanged;

  /**
   * Reusable statement for deleteCountrySpecificAddress. It removes every row of the bound
   * country, whatever its savedAddressType.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountrySpecificAddress;

  /**
   * Reusable statement for dropTable. Its SQL has no WHERE clause and no placeholder, so nothing
   * is bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  /**
   * Only supplies SQL text and binding logic to each helper; the database prepares the statements
   * when they are used. The helpers must be built after __db is assigned because each one takes
   * the database as its constructor argument.
   */
  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Lists 25 columns and 25 placeholders. The n-th column name pairs with bind index n in
        // bind() below, so adding, removing or reordering a column means changing both in step, or
        // values land in the wrong column. OR REPLACE makes SQLite delete a row that clashes on a
        // primary-key or unique constraint and write the new one in its place, so inserting an
        // address that already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `t_address` (`id`,`description`,`lat`,`lng`,`flatNum`,`buildingName`,`tag`,`savedAddressType`,`updatedAt`,`country`,`addressId`,`menuId`,`menuTempId`,`addressSubType`,`storeId`,`areaId`,`cityId`,`howToReach`,`floorNum`,`compoundName`,`deliveryInstructions`,`streetName`,`villaName`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // Nullable object fields are bound as SQL NULL when absent. They go through bindNull() so that a
        // null is never handed to the value setter bindString().
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // lat and lng are primitive doubles, so they are stored even when unset. An Address whose
        // coordinates were never given is written with 0.0 in both columns, not NULL.
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
        if (value.getFlatNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlatNum());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBuildingName());
        }
        if (value.getTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTag());
        }
        // savedAddressType and updatedAt are primitives, bound as 64-bit integers.
        // savedAddressType is the column the readers filter on with 1 or 2, and updatedAt is the
        // sort key for the recent and saved lists, so a row written with an unset updatedAt of 0
        // sorts last in those lists.
        stmt.bindLong(8, value.getSavedAddressType());
        stmt.bindLong(9, value.getUpdatedAt());
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddressId());
        }
        // menuId and menuTempId are primitive ints widened to long for bindLong. They are never
        // NULL in the table, so a missing value is stored as whatever number the Address holds,
        // often 0.
        stmt.bindLong(12, value.getMenuId());
        stmt.bindLong(13, value.getMenuTempId());
        if (value.getAddressSubType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddressSubType());
        }
        // storeId, areaId and cityId follow the same primitive rule: they go in as integers, never
        // as NULL.
        stmt.bindLong(15, value.getStoreId());
        stmt.bindLong(16, value.getAreaId());
        stmt.bindLong(17, value.getCityId());
        // The remaining text fields, indexes 18 to 25, repeat the null-or-string pattern. Their
        // indexes must keep matching columns howToReach through endTime in the INSERT list.
        if (value.getHowToReach() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHowToReach());
        }
        if (value.getFloorNum() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFloorNum());
        }
        if (value.getCompoundName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompoundName());
        }
        if (value.getDeliveryInstructions() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeliveryInstructions());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStreetName());
        }
        if (value.getVillaName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVillaName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEndTime());
        }
      }
    };
    // Matches rows by the id column. Nothing in the SQL limits the match to one row, so every row
    // with that id is removed.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_address WHERE id = ?";
        return _query;
      }
    };
    // The extra savedAddressType=1 condition keeps rows of type 2 for the same country. Example: a
    // country with three type-1 rows and two type-2 rows keeps the two type-2 rows after this
    // runs.
    this.__preparedStmtOfDeleteOnCountryChanged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_address WHERE country = ? AND savedAddressType=1";
        return _query;
      }
    };
    // Has no type condition, so for the bound country it removes the rows that both
    // deleteOnCountryChanged and the type-2 queries would see.
    this.__preparedStmtOfDeleteCountrySpecificAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM t_address WHERE country=?";
        return _query;
      }
    };
    // Deletes every row but leaves the table and its schema in place, so later inserts work
    // without recreating anything.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_address";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Address address) {
    // Throws if the call is made from inside a suspending Room transaction, where a blocking call
    // like this one must not run.
    __db.assertNotSuspendingTransaction();
    // Wraps the single insert in a transaction so that a failure while binding or executing rolls
    // the write back and does not leave a partial change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(address);
      // Marks the transaction for commit. If insert() throws, this line is skipped and
      // endTransaction() rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed. Committing or
      // rolling back depends on whether setTransactionSuccessful() was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be handed back with release() in the finally
    // block below, whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The argument is bound before the transaction starts, so a binding step never leaves an open
    // transaction behind.
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is discarded here. Callers cannot tell from this
      // method whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement after endTransaction(), so it is released only once the transaction
      // using it has finished.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteOnCountryChanged(final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnCountryChanged.acquire();
    if (country == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, country);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally keeps the shared statement reusable even after a failed delete.
      __preparedStmtOfDeleteOnCountryChanged.release(_stmt);
    }
  }

  @Override
  public void deleteCountrySpecificAddress(final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountrySpecificAddress.acquire();
    if (country == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, country);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCountrySpecificAddress.release(_stmt);
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, the same order the other delete methods use.
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Address>> getAddress(String country) {
    final String _sql = "SELECT * FROM t_address WHERE country=?";
    // Takes a pooled query object sized for one argument. Because the LiveData may rerun the query
    // many times, this object stays bound to the country for the life of the LiveData and is not
    // released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Registers t_address as the table to watch: any write to it, including the inserts and
    // deletes in this class, invalidates the LiveData and reruns call(). The false argument means
    // the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_address"}, false, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // Runs the bound query without a cancellation signal and without copying the cursor. Each
        // rerun reads the current rows again from the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so the mapping
          // does not depend on the column order that SELECT * returns. A missing column throws
          // here and no list is delivered for that run.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfFlatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNum");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfSavedAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAddressType");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
          final int _cursorIndexOfAddressSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSubType");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfHowToReach = CursorUtil.getColumnIndexOrThrow(_cursor, "howToReach");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfCompoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundName");
          final int _cursorIndexOfDeliveryInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInstructions");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfVillaName = CursorUtil.getColumnIndexOrThrow(_cursor, "villaName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          // Sizes the list to the row count in advance. With zero matching rows the loop body
          // never runs and the empty list is returned.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            // Each row gets its own Address, filled through setters. Later changes to one item
            // therefore do not affect the others.
            _item = new Address();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            // lat and lng are read as doubles, the same type bind() wrote them with.
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final String _tmpFlatNum;
            _tmpFlatNum = _cursor.getString(_cursorIndexOfFlatNum);
            _item.setFlatNum(_tmpFlatNum);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            // savedAddressType is read back as an int even though bind() wrote it with bindLong.
            // The values 1 and 2 used by the queries fit easily in an int.
            final int _tmpSavedAddressType;
            _tmpSavedAddressType = _cursor.getInt(_cursorIndexOfSavedAddressType);
            _item.setSavedAddressType(_tmpSavedAddressType);
            // updatedAt is read as a long, so values written with bindLong come back at full
            // width.
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpAddressId;
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            _item.setAddressId(_tmpAddressId);
            final int _tmpMenuId;
            _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
            _item.setMenuId(_tmpMenuId);
            final int _tmpMenuTempId;
            _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
            _item.setMenuTempId(_tmpMenuTempId);
            final String _tmpAddressSubType;
            _tmpAddressSubType = _cursor.getString(_cursorIndexOfAddressSubType);
            _item.setAddressSubType(_tmpAddressSubType);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            _item.setStoreId(_tmpStoreId);
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpHowToReach;
            _tmpHowToReach = _cursor.getString(_cursorIndexOfHowToReach);
            _item.setHowToReach(_tmpHowToReach);
            final String _tmpFloorNum;
            _tmpFloorNum = _cursor.getString(_cursorIndexOfFloorNum);
            _item.setFloorNum(_tmpFloorNum);
            final String _tmpCompoundName;
            _tmpCompoundName = _cursor.getString(_cursorIndexOfCompoundName);
            _item.setCompoundName(_tmpCompoundName);
            final String _tmpDeliveryInstructions;
            _tmpDeliveryInstructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
            _item.setDeliveryInstructions(_tmpDeliveryInstructions);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            _item.setStreetName(_tmpStreetName);
            final String _tmpVillaName;
            _tmpVillaName = _cursor.getString(_cursorIndexOfVillaName);
            _item.setVillaName(_tmpVillaName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            // Rows are added in cursor order, so the list keeps whatever order the SQL produced.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a failure while mapping a row does not leave
          // it open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Address>> getRecentAddress(String country) {
    // ORDER BY updatedAt DESC puts the largest value first. Example: rows with updatedAt 100, 300
    // and 200 come back as 300, 200, 100. Rows with equal updatedAt have no defined order between
    // them.
    final String _sql = "SELECT * FROM t_address WHERE savedAddressType = 2 AND country=? ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Watches t_address as a whole, so a write that touches only type-1 rows still reruns this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_address"}, false, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // Each rerun reads the current table, so a row inserted with a larger updatedAt moves to
        // the front of the next delivered list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfFlatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNum");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfSavedAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAddressType");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
          final int _cursorIndexOfAddressSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSubType");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfHowToReach = CursorUtil.getColumnIndexOrThrow(_cursor, "howToReach");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfCompoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundName");
          final int _cursorIndexOfDeliveryInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInstructions");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfVillaName = CursorUtil.getColumnIndexOrThrow(_cursor, "villaName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          // An empty match, such as an unknown country, gives an empty list, not null.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            _item = new Address();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final String _tmpFlatNum;
            _tmpFlatNum = _cursor.getString(_cursorIndexOfFlatNum);
            _item.setFlatNum(_tmpFlatNum);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            final int _tmpSavedAddressType;
            _tmpSavedAddressType = _cursor.getInt(_cursorIndexOfSavedAddressType);
            _item.setSavedAddressType(_tmpSavedAddressType);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpAddressId;
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            _item.setAddressId(_tmpAddressId);
            final int _tmpMenuId;
            _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
            _item.setMenuId(_tmpMenuId);
            final int _tmpMenuTempId;
            _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
            _item.setMenuTempId(_tmpMenuTempId);
            final String _tmpAddressSubType;
            _tmpAddressSubType = _cursor.getString(_cursorIndexOfAddressSubType);
            _item.setAddressSubType(_tmpAddressSubType);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            _item.setStoreId(_tmpStoreId);
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpHowToReach;
            _tmpHowToReach = _cursor.getString(_cursorIndexOfHowToReach);
            _item.setHowToReach(_tmpHowToReach);
            final String _tmpFloorNum;
            _tmpFloorNum = _cursor.getString(_cursorIndexOfFloorNum);
            _item.setFloorNum(_tmpFloorNum);
            final String _tmpCompoundName;
            _tmpCompoundName = _cursor.getString(_cursorIndexOfCompoundName);
            _item.setCompoundName(_tmpCompoundName);
            final String _tmpDeliveryInstructions;
            _tmpDeliveryInstructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
            _item.setDeliveryInstructions(_tmpDeliveryInstructions);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            _item.setStreetName(_tmpStreetName);
            final String _tmpVillaName;
            _tmpVillaName = _cursor.getString(_cursorIndexOfVillaName);
            _item.setVillaName(_tmpVillaName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            _result.add(_item);
          }
          // The list returned here becomes the new LiveData value, replacing the previous list for
          // observers.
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

  @Override
  public List<Address> getRecentAddressList(String country) {
    final String _sql = "SELECT * FROM t_address WHERE savedAddressType = 2 AND country=? ORDER BY updatedAt DESC";
    // The pooled query is owned by this call only and is returned to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Checked after binding and before querying, so a call from inside a suspending transaction
    // throws before any database read.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, unlike the LiveData variants, which run on
    // Room's query executor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfFlatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNum");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSavedAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAddressType");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfAddressSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSubType");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfHowToReach = CursorUtil.getColumnIndexOrThrow(_cursor, "howToReach");
      final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
      final int _cursorIndexOfCompoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundName");
      final int _cursorIndexOfDeliveryInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInstructions");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfVillaName = CursorUtil.getColumnIndexOrThrow(_cursor, "villaName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // Capacity comes from the cursor's row count; a country with no type-2 rows gives an empty
      // list.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item;
        _item = new Address();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpFlatNum;
        _tmpFlatNum = _cursor.getString(_cursorIndexOfFlatNum);
        _item.setFlatNum(_tmpFlatNum);
        final String _tmpBuildingName;
        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        _item.setBuildingName(_tmpBuildingName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final int _tmpSavedAddressType;
        _tmpSavedAddressType = _cursor.getInt(_cursorIndexOfSavedAddressType);
        _item.setSavedAddressType(_tmpSavedAddressType);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        _item.setMenuId(_tmpMenuId);
        final int _tmpMenuTempId;
        _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
        _item.setMenuTempId(_tmpMenuTempId);
        final String _tmpAddressSubType;
        _tmpAddressSubType = _cursor.getString(_cursorIndexOfAddressSubType);
        _item.setAddressSubType(_tmpAddressSubType);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _item.setStoreId(_tmpStoreId);
        final int _tmpAreaId;
        _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        _item.setAreaId(_tmpAreaId);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpHowToReach;
        _tmpHowToReach = _cursor.getString(_cursorIndexOfHowToReach);
        _item.setHowToReach(_tmpHowToReach);
        final String _tmpFloorNum;
        _tmpFloorNum = _cursor.getString(_cursorIndexOfFloorNum);
        _item.setFloorNum(_tmpFloorNum);
        final String _tmpCompoundName;
        _tmpCompoundName = _cursor.getString(_cursorIndexOfCompoundName);
        _item.setCompoundName(_tmpCompoundName);
        final String _tmpDeliveryInstructions;
        _tmpDeliveryInstructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
        _item.setDeliveryInstructions(_tmpDeliveryInstructions);
        final String _tmpStreetName;
        _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        _item.setStreetName(_tmpStreetName);
        final String _tmpVillaName;
        _tmpVillaName = _cursor.getString(_cursorIndexOfVillaName);
        _item.setVillaName(_tmpVillaName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        _result.add(_item);
      }
      // The caller receives a fresh list that is not tied to any later change in the table.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Address>> getSavedAddress(String country) {
    // Same ordering rule as getRecentAddress. Example: rows with updatedAt 5, 9 and 7 arrive as 9,
    // 7, 5.
    final String _sql = "SELECT * FROM t_address WHERE savedAddressType = 1 AND country=? ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Any write to t_address reruns this query, so deleting a country's type-1 rows pushes an
    // empty list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_address"}, false, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfFlatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNum");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfSavedAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAddressType");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
          final int _cursorIndexOfAddressSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSubType");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfHowToReach = CursorUtil.getColumnIndexOrThrow(_cursor, "howToReach");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfCompoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundName");
          final int _cursorIndexOfDeliveryInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInstructions");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfVillaName = CursorUtil.getColumnIndexOrThrow(_cursor, "villaName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          // With no type-1 rows for the country, the loop does not run and observers get an empty
          // list.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            _item = new Address();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final String _tmpFlatNum;
            _tmpFlatNum = _cursor.getString(_cursorIndexOfFlatNum);
            _item.setFlatNum(_tmpFlatNum);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            final int _tmpSavedAddressType;
            _tmpSavedAddressType = _cursor.getInt(_cursorIndexOfSavedAddressType);
            _item.setSavedAddressType(_tmpSavedAddressType);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpAddressId;
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            _item.setAddressId(_tmpAddressId);
            final int _tmpMenuId;
            _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
            _item.setMenuId(_tmpMenuId);
            final int _tmpMenuTempId;
            _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
            _item.setMenuTempId(_tmpMenuTempId);
            final String _tmpAddressSubType;
            _tmpAddressSubType = _cursor.getString(_cursorIndexOfAddressSubType);
            _item.setAddressSubType(_tmpAddressSubType);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            _item.setStoreId(_tmpStoreId);
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            _item.setCityId(_tmpCityId);
            final String _tmpHowToReach;
            _tmpHowToReach = _cursor.getString(_cursorIndexOfHowToReach);
            _item.setHowToReach(_tmpHowToReach);
            final String _tmpFloorNum;
            _tmpFloorNum = _cursor.getString(_cursorIndexOfFloorNum);
            _item.setFloorNum(_tmpFloorNum);
            final String _tmpCompoundName;
            _tmpCompoundName = _cursor.getString(_cursorIndexOfCompoundName);
            _item.setCompoundName(_tmpCompoundName);
            final String _tmpDeliveryInstructions;
            _tmpDeliveryInstructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
            _item.setDeliveryInstructions(_tmpDeliveryInstructions);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            _item.setStreetName(_tmpStreetName);
            final String _tmpVillaName;
            _tmpVillaName = _cursor.getString(_cursorIndexOfVillaName);
            _item.setVillaName(_tmpVillaName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            _result.add(_item);
          }
          // The new list replaces the previous LiveData value each time the table changes.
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

  @Override
  public List<Address> getSavedAddressList(String country) {
    final String _sql = "SELECT * FROM t_address WHERE savedAddressType = 1 AND country=? ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Throws before the read if called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfFlatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNum");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSavedAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAddressType");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfAddressSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSubType");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfHowToReach = CursorUtil.getColumnIndexOrThrow(_cursor, "howToReach");
      final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
      final int _cursorIndexOfCompoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundName");
      final int _cursorIndexOfDeliveryInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInstructions");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfVillaName = CursorUtil.getColumnIndexOrThrow(_cursor, "villaName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // The list is sized from the cursor's row count before any row is mapped.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item;
        _item = new Address();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpFlatNum;
        _tmpFlatNum = _cursor.getString(_cursorIndexOfFlatNum);
        _item.setFlatNum(_tmpFlatNum);
        final String _tmpBuildingName;
        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        _item.setBuildingName(_tmpBuildingName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final int _tmpSavedAddressType;
        _tmpSavedAddressType = _cursor.getInt(_cursorIndexOfSavedAddressType);
        _item.setSavedAddressType(_tmpSavedAddressType);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        _item.setMenuId(_tmpMenuId);
        final int _tmpMenuTempId;
        _tmpMenuTempId = _cursor.getInt(_cursorIndexOfMenuTempId);
        _item.setMenuTempId(_tmpMenuTempId);
        final String _tmpAddressSubType;
        _tmpAddressSubType = _cursor.getString(_cursorIndexOfAddressSubType);
        _item.setAddressSubType(_tmpAddressSubType);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _item.setStoreId(_tmpStoreId);
        final int _tmpAreaId;
        _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        _item.setAreaId(_tmpAreaId);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpHowToReach;
        _tmpHowToReach = _cursor.getString(_cursorIndexOfHowToReach);
        _item.setHowToReach(_tmpHowToReach);
        final String _tmpFloorNum;
        _tmpFloorNum = _cursor.getString(_cursorIndexOfFloorNum);
        _item.setFloorNum(_tmpFloorNum);
        final String _tmpCompoundName;
        _tmpCompoundName = _cursor.getString(_cursorIndexOfCompoundName);
        _item.setCompoundName(_tmpCompoundName);
        final String _tmpDeliveryInstructions;
        _tmpDeliveryInstructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
        _item.setDeliveryInstructions(_tmpDeliveryInstructions);
        final String _tmpStreetName;
        _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        _item.setStreetName(_tmpStreetName);
        final String _tmpVillaName;
        _tmpVillaName = _cursor.getString(_cursorIndexOfVillaName);
        _item.setVillaName(_tmpVillaName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        _result.add(_item);
      }
      // Each Address in the list was filled only from the columns named above.
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, so the statement is not handed back to the pool
      // while its result is still open.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getAddressCount(String country) {
    // COUNT(*) yields exactly one row even when nothing matches, so a country with no rows gives 0
    // rather than an empty result. A null country also gives 0, because country = NULL matches
    // nothing.
    final String _sql = "SELECT COUNT(*) FROM t_address WHERE country=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_address"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Handles a result with no rows by producing null, so an observer has to allow a null
          // Integer as well as a count.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Checks column 0 for SQL NULL before reading it. A NULL value is passed on as a null
            // Integer instead of being read as a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the single COUNT(*) value, which is boxed into an Integer here.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // This branch is reached only when the cursor has no first row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same rule as the list observers: the query stays bound for every rerun until the
        // Callable is finalized.
        _statement.release();
      }
    });
  }
}
