/*
 * Defines an eight-table SQLite schema through Room and supplies the database object that hands
 * out data-access objects for it. createOpenHelper wraps a delegate in a RoomOpenHelper and gives
 * it, as the SQLite callback, to the configured helper factory. The delegate's create, drop, open,
 * migrate and validate steps therefore run as the file is opened. The delegate shares inherited
 * state with this class: onOpen stores the connection in mDatabase and starts the invalidation
 * tracker, and the callback list mCallbacks is notified after create, open and destructive drops.
 * clearAllTables empties each table in one transaction, then checkpoints and compacts the file,
 * and each DAO getter builds its object lazily, once, with this database as its owner.
 */
package com.torlevex.api.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torlevex.api.db.dao.AddressDao;
import com.torlevex.api.db.dao.AddressDao_Impl;
import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.dao.CartTableDao_Impl;
import com.torlevex.api.db.dao.CustomizationTableDao;
import com.torlevex.api.db.dao.CustomizationTableDao_Impl;
import com.torlevex.api.db.dao.PreviousOrderDao;
import com.torlevex.api.db.dao.PreviousOrderDao_Impl;
import com.torlevex.api.db.dao.ProductTableDao;
import com.torlevex.api.db.dao.ProductTableDao_Impl;
import com.torlevex.api.db.dao.RatingFeedbackDao;
import com.torlevex.api.db.dao.RatingFeedbackDao_Impl;
import com.torlevex.api.db.dao.RecentSearchDao;
import com.torlevex.api.db.dao.RecentSearchDao_Impl;
import com.torlevex.api.db.dao.configDbDao;
import com.torlevex.api.db.dao.configDbDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DBManager_Impl extends DBManager {
  /**
   * Each DAO field starts null and is set at most once by its getter below. volatile makes a write
   * made under the lock visible to the unlocked first check that another thread performs, so that
   * thread never takes a stale null and builds a second instance.
   */
  private volatile ProductTableDao _productTableDao;

  private volatile CustomizationTableDao _customizationTableDao;

  private volatile CartTableDao _cartTableDao;

  private volatile configDbDao _configDbDao;

  /**
   * Like the other DAO fields, this one stays null until getAddressDao is first called, so a
   * database that never touches addresses never builds the object.
   */
  private volatile AddressDao _addressDao;

  private volatile RatingFeedbackDao _ratingFeedbackDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile PreviousOrderDao _previousOrderDao;

  /**
   * Builds the helper that opens the database file. The delegate's version 1 and the first hash
   * string passed after the delegate are what Room compares against the file's stored version and
   * its room_master_table row, so the hash must stay equal to the value that createAllTables
   * writes.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this code expects; a file stamped with any other version goes
    // through Room's migration handling instead of being opened as is.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a fresh file. Every statement uses IF NOT EXISTS, so running it over tables that
      // already exist leaves them and their rows untouched rather than failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per language, because language alone is the primary key; storing a second config
        // for the same language collides on that key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_config` (`language` TEXT NOT NULL, `configModel` TEXT, PRIMARY KEY(`language`))");
        // The whole row is identified by the single text column menuIdTempIdProductIdCountry,
        // which is NOT NULL. The numeric menuId, menuTempId and productId columns carry no key or
        // uniqueness rule of their own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_product_table` (`menuId` INTEGER NOT NULL, `menuTempId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `isCustomization` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `previousOrdered` INTEGER NOT NULL, `cluster` TEXT, `menuIdTempIdProductIdCountry` TEXT NOT NULL, `country` TEXT, `language` TEXT, `parentId` INTEGER NOT NULL, `bogoId` TEXT, `typeId` TEXT, `menuKey` TEXT, `productIdCountry` TEXT, PRIMARY KEY(`menuIdTempIdProductIdCountry`))");
        // Same single-text-column key as t_product_table, so a product table row and a
        // customization row can share one key value; nothing here links the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_customization` (`menuId` INTEGER NOT NULL, `menuTempId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `productTypeId` TEXT, `sellingPrice` REAL NOT NULL, `customization` TEXT, `menuIdTempIdProductIdCountry` TEXT NOT NULL, `productIdCountry` TEXT, `country` TEXT, `language` TEXT, `customizationData` TEXT, `customizationDataCart` TEXT, `parentId` INTEGER NOT NULL, `updatedAt` TEXT, `isAddOnAdded` INTEGER NOT NULL, PRIMARY KEY(`menuIdTempIdProductIdCountry`))");
        // Keyed by productId alone, so each product appears at most once whatever its typeId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_prev_ordered_products` (`productId` INTEGER NOT NULL, `typeId` TEXT, PRIMARY KEY(`productId`))");
        // cart_id is AUTOINCREMENT, so SQLite hands out ever-increasing ids and does not reuse ids
        // of deleted rows. menuIdTempIdProductIdCountry is nullable and not unique here, so the
        // cart can hold several rows for the same product key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_cart_table` (`notAvailable` INTEGER NOT NULL, `cart_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `sellingPrice` REAL NOT NULL, `isCustomization` INTEGER NOT NULL, `language` TEXT, `menuId` INTEGER NOT NULL, `menuTempId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `customization` TEXT, `productTypeId` TEXT, `originalProductTypeId` TEXT, `country` TEXT, `parentId` INTEGER NOT NULL, `productIdCountry` TEXT, `menuIdTempIdProductIdCountry` TEXT, `customizationData` TEXT, `isDefaultProduct` INTEGER NOT NULL, `couponApplied` INTEGER NOT NULL, `couponErrMsg` TEXT, `tempCustomizationData` TEXT, `isEditProduct` INTEGER NOT NULL, `isShowDetail` INTEGER NOT NULL, `isDiscountItem` INTEGER NOT NULL, `discount` REAL NOT NULL, `miniSteps` TEXT, `specialPrice` REAL NOT NULL, `originalPrice` REAL NOT NULL, `subOptionStr` TEXT, `loyaltyCouponStatus` INTEGER NOT NULL, `customizationTemp` TEXT, `limitedOffer` INTEGER NOT NULL, `displayDay` TEXT, `variants` TEXT)");
        // When an insert omits savedAddressType it becomes 1. The updatedAt default is the quoted
        // text exactly as written, and onValidateSchema expects that same text, so the two must
        // change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_address` (`id` TEXT NOT NULL, `description` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `flatNum` TEXT, `buildingName` TEXT, `tag` TEXT, `savedAddressType` INTEGER NOT NULL DEFAULT 1, `updatedAt` INTEGER NOT NULL DEFAULT 'CURRENT_TIMESTAMP', `country` TEXT, `addressId` TEXT, `menuId` INTEGER NOT NULL, `menuTempId` INTEGER NOT NULL, `addressSubType` TEXT, `storeId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `howToReach` TEXT, `floorNum` TEXT, `compoundName` TEXT, `deliveryInstructions` TEXT, `streetName` TEXT, `villaName` TEXT, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`id`))");
        // Non-unique, ascending index on savedAddressType; its name, flag and column list are
        // repeated in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_address_savedAddressType` ON `t_address` (`savedAddressType`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_rating_feedback` (`id` TEXT NOT NULL, `feedback` INTEGER NOT NULL, `rating` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // lastModified is the primary key, so two searches saved with the same lastModified value
        // cannot both be kept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_recent_search` (`lastModified` INTEGER NOT NULL, `searchQuery` TEXT, `language` TEXT, `country` TEXT, PRIMARY KEY(`lastModified`))");
        // Room's bookkeeping table; it is not dropped by dropAllTables, cleared by clearAllTables,
        // or listed in the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 however often this runs. The stored hash
        // must equal the identity hash passed with this delegate, because Room checks it on later
        // opens and refuses to open the file on a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c614982f5afee406ceab697d16239889')");
      }

      // Drops the eight schema tables but keeps room_master_table. The callbacks are told only
      // after all drops, so each onDestructiveMigration sees a database with the tables already
      // gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_config`");
        _db.execSQL("DROP TABLE IF EXISTS `t_product_table`");
        _db.execSQL("DROP TABLE IF EXISTS `t_customization`");
        _db.execSQL("DROP TABLE IF EXISTS `t_prev_ordered_products`");
        _db.execSQL("DROP TABLE IF EXISTS `t_cart_table`");
        _db.execSQL("DROP TABLE IF EXISTS `t_address`");
        _db.execSQL("DROP TABLE IF EXISTS `t_rating_feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `t_recent_search`");
        // mCallbacks may be null when no callbacks were registered, so every callback loop checks
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to the registered callbacks. The tables already exist at this point, because
      // createAllTables runs before this hook.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters here. mDatabase is set first, then the invalidation tracker is prepared
      // on this same connection, and only then do the callbacks run, so a callback that queries or
      // observes tables finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before migrations run. None of the tables
      // declared here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables and no views in this schema, there is nothing to restore
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in the same order as createAllTables, builds the expected shape, reads the
      // real one from the file and compares them. The method returns on the first mismatch, so
      // later tables go unchecked, and it reports valid only when all eight match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (1 for the
        // key column, 0 for others), default text and origin. For example, language is TEXT, not
        // null, key position 1, which matches NOT NULL plus PRIMARY KEY(`language`) in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsTConfig.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConfig.put("configModel", new TableInfo.Column("configModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to t_config in the DDL alone,
        // without adding it here too, would make this table fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTConfig = new TableInfo("t_config", _columnsTConfig, _foreignKeysTConfig, _indicesTConfig);
        // TableInfo.read pulls the columns, foreign keys and indices the open file actually has; a
        // missing table reads as an empty shape and so fails the equals check.
        final TableInfo _existingTConfig = TableInfo.read(_db, "t_config");
        if (!_infoTConfig.equals(_existingTConfig)) {
          // The text names the table and its entity class, then prints the expected and found
          // shapes. Room turns an invalid result into an open failure carrying this text.
          return new RoomOpenHelper.ValidationResult(false, "t_config(com.torlevex.api.db.entity.config.ConfigDbDto).\n"
                  + " Expected:\n" + _infoTConfig + "\n"
                  + " Found:\n" + _existingTConfig);
        }
        // Each map's initial capacity matches its table's column count (17 here). It only sizes
        // the map, so adding a column without changing it still works.
        final HashMap<String, TableInfo.Column> _columnsTProductTable = new HashMap<String, TableInfo.Column>(17);
        _columnsTProductTable.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("menuTempId", new TableInfo.Column("menuTempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("isCustomization", new TableInfo.Column("isCustomization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("previousOrdered", new TableInfo.Column("previousOrdered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("cluster", new TableInfo.Column("cluster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column here with key position 1, which matches the single-column PRIMARY KEY
        // clause; any other column given a nonzero position would mismatch.
        _columnsTProductTable.put("menuIdTempIdProductIdCountry", new TableInfo.Column("menuIdTempIdProductIdCountry", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("bogoId", new TableInfo.Column("bogoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("menuKey", new TableInfo.Column("menuKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductTable.put("productIdCountry", new TableInfo.Column("productIdCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTProductTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTProductTable = new TableInfo("t_product_table", _columnsTProductTable, _foreignKeysTProductTable, _indicesTProductTable);
        final TableInfo _existingTProductTable = TableInfo.read(_db, "t_product_table");
        if (!_infoTProductTable.equals(_existingTProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "t_product_table(com.torlevex.api.db.entity.menu.ProductTable).\n"
                  + " Expected:\n" + _infoTProductTable + "\n"
                  + " Found:\n" + _existingTProductTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTCustomization = new HashMap<String, TableInfo.Column>(16);
        _columnsTCustomization.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("menuTempId", new TableInfo.Column("menuTempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("productTypeId", new TableInfo.Column("productTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("sellingPrice", new TableInfo.Column("sellingPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("customization", new TableInfo.Column("customization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("menuIdTempIdProductIdCountry", new TableInfo.Column("menuIdTempIdProductIdCountry", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("productIdCountry", new TableInfo.Column("productIdCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("customizationData", new TableInfo.Column("customizationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("customizationDataCart", new TableInfo.Column("customizationDataCart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("isAddOnAdded", new TableInfo.Column("isAddOnAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCustomization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCustomization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCustomization = new TableInfo("t_customization", _columnsTCustomization, _foreignKeysTCustomization, _indicesTCustomization);
        final TableInfo _existingTCustomization = TableInfo.read(_db, "t_customization");
        if (!_infoTCustomization.equals(_existingTCustomization)) {
          return new RoomOpenHelper.ValidationResult(false, "t_customization(com.torlevex.api.db.entity.menu.CustomizationTable).\n"
                  + " Expected:\n" + _infoTCustomization + "\n"
                  + " Found:\n" + _existingTCustomization);
        }
        final HashMap<String, TableInfo.Column> _columnsTPrevOrderedProducts = new HashMap<String, TableInfo.Column>(2);
        // productId is the sole key of t_prev_ordered_products, so it is position 1 and not null.
        _columnsTPrevOrderedProducts.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPrevOrderedProducts.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPrevOrderedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPrevOrderedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPrevOrderedProducts = new TableInfo("t_prev_ordered_products", _columnsTPrevOrderedProducts, _foreignKeysTPrevOrderedProducts, _indicesTPrevOrderedProducts);
        final TableInfo _existingTPrevOrderedProducts = TableInfo.read(_db, "t_prev_ordered_products");
        if (!_infoTPrevOrderedProducts.equals(_existingTPrevOrderedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "t_prev_ordered_products(com.torlevex.api.db.entity.menu.PreviouslyOrderedIds).\n"
                  + " Expected:\n" + _infoTPrevOrderedProducts + "\n"
                  + " Found:\n" + _existingTPrevOrderedProducts);
        }
        // The cart table has 37 columns, and each one in the CREATE statement needs a matching
        // entry here with the same type and nullability.
        final HashMap<String, TableInfo.Column> _columnsTCartTable = new HashMap<String, TableInfo.Column>(37);
        _columnsTCartTable.put("notAvailable", new TableInfo.Column("notAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cart_id is position 1 and not null, as INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
        // declares; AUTOINCREMENT itself is not part of the compared shape.
        _columnsTCartTable.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("sellingPrice", new TableInfo.Column("sellingPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("isCustomization", new TableInfo.Column("isCustomization", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("menuTempId", new TableInfo.Column("menuTempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("customization", new TableInfo.Column("customization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("productTypeId", new TableInfo.Column("productTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("originalProductTypeId", new TableInfo.Column("originalProductTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("productIdCountry", new TableInfo.Column("productIdCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike in t_product_table and t_customization, this column is nullable with key position
        // 0 here, matching the cart table's DDL.
        _columnsTCartTable.put("menuIdTempIdProductIdCountry", new TableInfo.Column("menuIdTempIdProductIdCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("customizationData", new TableInfo.Column("customizationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("isDefaultProduct", new TableInfo.Column("isDefaultProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("couponApplied", new TableInfo.Column("couponApplied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("couponErrMsg", new TableInfo.Column("couponErrMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("tempCustomizationData", new TableInfo.Column("tempCustomizationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("isEditProduct", new TableInfo.Column("isEditProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("isShowDetail", new TableInfo.Column("isShowDetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("isDiscountItem", new TableInfo.Column("isDiscountItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("miniSteps", new TableInfo.Column("miniSteps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("specialPrice", new TableInfo.Column("specialPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("originalPrice", new TableInfo.Column("originalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("subOptionStr", new TableInfo.Column("subOptionStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("loyaltyCouponStatus", new TableInfo.Column("loyaltyCouponStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("customizationTemp", new TableInfo.Column("customizationTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("limitedOffer", new TableInfo.Column("limitedOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("displayDay", new TableInfo.Column("displayDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCartTable.put("variants", new TableInfo.Column("variants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCartTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCartTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCartTable = new TableInfo("t_cart_table", _columnsTCartTable, _foreignKeysTCartTable, _indicesTCartTable);
        final TableInfo _existingTCartTable = TableInfo.read(_db, "t_cart_table");
        if (!_infoTCartTable.equals(_existingTCartTable)) {
          return new RoomOpenHelper.ValidationResult(false, "t_cart_table(com.torlevex.api.db.entity.cart.CartTable).\n"
                  + " Expected:\n" + _infoTCartTable + "\n"
                  + " Found:\n" + _existingTCartTable);
        }
        // t_address has 25 columns plus one index, and both are compared.
        final HashMap<String, TableInfo.Column> _columnsTAddress = new HashMap<String, TableInfo.Column>(25);
        _columnsTAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("flatNum", new TableInfo.Column("flatNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as text, so "1" must match DEFAULT 1 in the DDL exactly.
        _columnsTAddress.put("savedAddressType", new TableInfo.Column("savedAddressType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The expected default keeps the single quotes, because the DDL declares DEFAULT
        // 'CURRENT_TIMESTAMP' with quotes.
        _columnsTAddress.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, "'CURRENT_TIMESTAMP'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("menuTempId", new TableInfo.Column("menuTempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("addressSubType", new TableInfo.Column("addressSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("howToReach", new TableInfo.Column("howToReach", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("floorNum", new TableInfo.Column("floorNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("compoundName", new TableInfo.Column("compoundName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("deliveryInstructions", new TableInfo.Column("deliveryInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("villaName", new TableInfo.Column("villaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAddress = new HashSet<TableInfo.Index>(1);
        // The index name, non-unique flag and column list must match the CREATE INDEX statement
        // above. Dropping either one alone makes t_address fail validation.
        _indicesTAddress.add(new TableInfo.Index("index_t_address_savedAddressType", false, Arrays.asList("savedAddressType"), Arrays.asList("ASC")));
        // The address shape is the only one built with a non-empty index set.
        final TableInfo _infoTAddress = new TableInfo("t_address", _columnsTAddress, _foreignKeysTAddress, _indicesTAddress);
        final TableInfo _existingTAddress = TableInfo.read(_db, "t_address");
        if (!_infoTAddress.equals(_existingTAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "t_address(com.torlevex.api.db.entity.address.Address).\n"
                  + " Expected:\n" + _infoTAddress + "\n"
                  + " Found:\n" + _existingTAddress);
        }
        // Three columns with id as the text key; feedback and rating are both not-null integers.
        final HashMap<String, TableInfo.Column> _columnsTRatingFeedback = new HashMap<String, TableInfo.Column>(3);
        _columnsTRatingFeedback.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRatingFeedback.put("feedback", new TableInfo.Column("feedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRatingFeedback.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRatingFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRatingFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRatingFeedback = new TableInfo("t_rating_feedback", _columnsTRatingFeedback, _foreignKeysTRatingFeedback, _indicesTRatingFeedback);
        final TableInfo _existingTRatingFeedback = TableInfo.read(_db, "t_rating_feedback");
        if (!_infoTRatingFeedback.equals(_existingTRatingFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "t_rating_feedback(com.torlevex.api.db.entity.rating.RatingFeedback).\n"
                  + " Expected:\n" + _infoTRatingFeedback + "\n"
                  + " Found:\n" + _existingTRatingFeedback);
        }
        // lastModified is checked as the not-null integer key; the other three columns are
        // nullable text.
        final HashMap<String, TableInfo.Column> _columnsTRecentSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsTRecentSearch.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecentSearch.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecentSearch.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRecentSearch.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRecentSearch = new TableInfo("t_recent_search", _columnsTRecentSearch, _foreignKeysTRecentSearch, _indicesTRecentSearch);
        final TableInfo _existingTRecentSearch = TableInfo.read(_db, "t_recent_search");
        if (!_infoTRecentSearch.equals(_existingTRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "t_recent_search(com.torlevex.api.db.entity.recent_search.RecentSearch).\n"
                  + " Expected:\n" + _infoTRecentSearch + "\n"
                  + " Found:\n" + _existingTRecentSearch);
        }
        // Reached only after all eight tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c614982f5afee406ceab697d16239889", "63046f60a14293e33ea5cbfaa92a833d");
    // The RoomOpenHelper becomes the SQLite callback, so SQLite's create, upgrade and open events
    // reach the delegate above. The file name comes from the configuration, and a null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The configuration's factory decides which SQLite helper implementation actually opens the
    // file; the helper it returns is handed back unchanged.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both maps are empty because the schema has no FTS shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only name tables in this list, so a table added to createAllTables must be
    // added here too before it can be watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_config","t_product_table","t_customization","t_prev_ordered_products","t_cart_table","t_address","t_rating_feedback","t_recent_search");
  }

  /**
   * Deletes all rows but keeps every table, its index and the room_master_table row. Because the
   * deletes sit in one transaction, a failure partway rolls all of them back. AUTOINCREMENT
   * counters are not reset, so if the highest cart_id was 7, the next cart row after a clear still
   * gets 8.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object, not the raw connection, so Room's
      // own transaction handling covers these deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_config`");
      _db.execSQL("DELETE FROM `t_product_table`");
      _db.execSQL("DELETE FROM `t_customization`");
      _db.execSQL("DELETE FROM `t_prev_ordered_products`");
      _db.execSQL("DELETE FROM `t_cart_table`");
      _db.execSQL("DELETE FROM `t_address`");
      _db.execSQL("DELETE FROM `t_rating_feedback`");
      _db.execSQL("DELETE FROM `t_recent_search`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves logged pages into the main file before compaction.
      // The cursor is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if a caller still holds an outer
      // transaction on this connection; in that case the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazy single-instance getter. Callers always get the same DAO object, built on first demand
   * with this database as its owner.
   */
  @Override
  public ProductTableDao getProductTableDao() {
    // Fast path without locking, used once the field is set.
    if (_productTableDao != null) {
      return _productTableDao;
    } else {
      // Locking on this serializes the first construction across all eight getters, since they
      // share the same monitor.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and acquiring the lock; without this, two instances could be created.
        if(_productTableDao == null) {
          _productTableDao = new ProductTableDao_Impl(this);
        }
        return _productTableDao;
      }
    }
  }

  /**
   * Same once-only lazy construction, for the customization DAO.
   */
  @Override
  public CustomizationTableDao getCustomizationTableDao() {
    if (_customizationTableDao != null) {
      return _customizationTableDao;
    } else {
      synchronized(this) {
        if(_customizationTableDao == null) {
          _customizationTableDao = new CustomizationTableDao_Impl(this);
        }
        return _customizationTableDao;
      }
    }
  }

  /**
   * Builds the cart DAO at most once per database object; later calls return that instance without
   * locking.
   */
  @Override
  public CartTableDao getCartTableDao() {
    if (_cartTableDao != null) {
      return _cartTableDao;
    } else {
      synchronized(this) {
        if(_cartTableDao == null) {
          _cartTableDao = new CartTableDao_Impl(this);
        }
        return _cartTableDao;
      }
    }
  }

  /**
   * The return type and field use the lower-case configDbDao name as declared.
   */
  @Override
  public configDbDao getConfigDao() {
    if (_configDbDao != null) {
      return _configDbDao;
    } else {
      synchronized(this) {
        if(_configDbDao == null) {
          _configDbDao = new configDbDao_Impl(this);
        }
        return _configDbDao;
      }
    }
  }

  /**
   * Same lazy, synchronized first construction, for the address DAO.
   */
  @Override
  public AddressDao getAddressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  /**
   * Returns the shared rating-feedback DAO, creating it under the database's lock the first time.
   */
  @Override
  public RatingFeedbackDao getRatingFeedbackDao() {
    if (_ratingFeedbackDao != null) {
      return _ratingFeedbackDao;
    } else {
      synchronized(this) {
        if(_ratingFeedbackDao == null) {
          _ratingFeedbackDao = new RatingFeedbackDao_Impl(this);
        }
        return _ratingFeedbackDao;
      }
    }
  }

  /**
   * Lazily builds and then reuses the recent-search DAO; the volatile field makes the unlocked
   * read reliable.
   */
  @Override
  public RecentSearchDao getRecentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  /**
   * Last of the eight getters, following the same double-checked pattern for the previous-order
   * DAO.
   */
  @Override
  public PreviousOrderDao getPreviousOrderDao() {
    if (_previousOrderDao != null) {
      return _previousOrderDao;
    } else {
      synchronized(this) {
        if(_previousOrderDao == null) {
          _previousOrderDao = new PreviousOrderDao_Impl(this);
        }
        return _previousOrderDao;
      }
    }
  }
}
