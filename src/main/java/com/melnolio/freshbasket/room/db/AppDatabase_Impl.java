/*
 * Supplies the Room database object for two tables, LoginModel and StoreMenuItem. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops and checks the schema at version 2, then
 * hands it to the configured SQLite helper factory. The invalidation tracker watches the same two
 * tables so that observers learn of writes, and the two DAO getters lazily build one
 * implementation each, bound to this database. clearAllTables empties both tables in one
 * transaction and then compacts the file. The table names and column lists must agree across
 * createAllTables, validateMigration and the tracker.
 */
package com.melnolio.freshbasket.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melnolio.freshbasket.room.dao.LoginDao;
import com.melnolio.freshbasket.room.dao.LoginDao_Impl;
import com.melnolio.freshbasket.room.dao.StoredMenuItemModelDao;
import com.melnolio.freshbasket.room.dao.StoredMenuItemModelDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached LoginDao; volatile so the unlocked null check in loginDao() sees a fully built instance
   * published by another thread.
   */
  private volatile LoginDao _loginDao;

  /**
   * Cached StoredMenuItemModelDao, volatile for the same reason as _loginDao.
   */
  private volatile StoredMenuItemModelDao _storedMenuItemModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. RoomOpenHelper checks the two strings after the
    // delegate against the row stored in room_master_table when the file opens, so the first
    // string must equal the value written in createAllTables.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id has no AUTOINCREMENT here, so each row needs its id supplied by the caller; the NOT
        // NULL columns mirror the notNull flags checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginModel` (`id` INTEGER NOT NULL, `customer_phone` TEXT, `google_address` TEXT, `manual_address` TEXT, `landmark` TEXT, `floor` TEXT, `type` INTEGER NOT NULL, `label` TEXT, `is_default` INTEGER NOT NULL, `instructions` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Every column here must
        // match an entry in _columnsStoreMenuItem with the same type and nullability, or
        // validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreMenuItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuChildid` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `tmposMenuId` INTEGER NOT NULL, `kitchenDept` TEXT, `productGroup` TEXT, `title` TEXT, `active` INTEGER NOT NULL, `description` TEXT, `recommended` INTEGER NOT NULL, `salePrice` REAL NOT NULL, `optionGroupRefId` TEXT, `taxName` TEXT, `taxId` INTEGER NOT NULL, `currentStock` INTEGER NOT NULL, `taxPer` REAL NOT NULL, `taxValue` REAL NOT NULL, `taxMethod` INTEGER NOT NULL, `taxInexMethod` INTEGER NOT NULL, `isDevidable` INTEGER NOT NULL, `itemsubTotal` REAL NOT NULL, `categoryRefIds` TEXT, `itemType` INTEGER NOT NULL, `preparationTime` REAL NOT NULL, `foodType` INTEGER NOT NULL, `image` TEXT, `qty` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `food_type` INTEGER NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `total` REAL NOT NULL, `total_with_tax` REAL NOT NULL, `tax_per` REAL NOT NULL, `tax_value` REAL NOT NULL, `product_group_id` INTEGER NOT NULL, `is_devidable` INTEGER NOT NULL, `item_note` TEXT, `option_title` TEXT, `original_title` TEXT, `wishlistItem` INTEGER NOT NULL, `discount_item` REAL NOT NULL, `status` INTEGER NOT NULL, `remark` TEXT, `priority` TEXT, `desc` TEXT, `pro_groupname` TEXT, `pro_groupid` TEXT, `pro_ref_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single row holding the identity hash, rewritten
        // rather than duplicated if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a709f8528ba501c396a1281a3d87a32c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LoginModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StoreMenuItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // A null list means no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up first, so they are ready by
        // the time any registered callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is (name, affinity, notNull, primary key position). Position 1 marks id as
        // the first and only key column, and 0 marks a column outside the key. The map capacity 12
        // equals the number of columns.
        final HashMap<String, TableInfo.Column> _columnsLoginModel = new HashMap<String, TableInfo.Column>(12);
        _columnsLoginModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLoginModel.put("customer_phone", new TableInfo.Column("customer_phone", "TEXT", false, 0));
        _columnsLoginModel.put("google_address", new TableInfo.Column("google_address", "TEXT", false, 0));
        _columnsLoginModel.put("manual_address", new TableInfo.Column("manual_address", "TEXT", false, 0));
        _columnsLoginModel.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0));
        _columnsLoginModel.put("floor", new TableInfo.Column("floor", "TEXT", false, 0));
        _columnsLoginModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLoginModel.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsLoginModel.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
        _columnsLoginModel.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0));
        _columnsLoginModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsLoginModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        // No foreign keys or indexes are declared for this table, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginModel = new TableInfo("LoginModel", _columnsLoginModel, _foreignKeysLoginModel, _indicesLoginModel);
        // Reads the table's actual shape from the open file. A mismatch with the expected
        // description throws IllegalStateException, listing both so the difference can be found,
        // and the exception aborts the open.
        final TableInfo _existingLoginModel = TableInfo.read(_db, "LoginModel");
        if (!_infoLoginModel.equals(_existingLoginModel)) {
          throw new IllegalStateException("Migration didn't properly handle LoginModel(com.melnolio.freshbasket.room.room_model.LoginModel).\n"
                  + " Expected:\n" + _infoLoginModel + "\n"
                  + " Found:\n" + _existingLoginModel);
        }
        // Same check for StoreMenuItem with its 49 columns. Paired names such as taxPer and
        // tax_per, or qty and quantity, are separate columns, each checked on its own.
        final HashMap<String, TableInfo.Column> _columnsStoreMenuItem = new HashMap<String, TableInfo.Column>(49);
        _columnsStoreMenuItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStoreMenuItem.put("menuChildid", new TableInfo.Column("menuChildid", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("tmposMenuId", new TableInfo.Column("tmposMenuId", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("kitchenDept", new TableInfo.Column("kitchenDept", "TEXT", false, 0));
        _columnsStoreMenuItem.put("productGroup", new TableInfo.Column("productGroup", "TEXT", false, 0));
        _columnsStoreMenuItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsStoreMenuItem.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsStoreMenuItem.put("recommended", new TableInfo.Column("recommended", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("salePrice", new TableInfo.Column("salePrice", "REAL", true, 0));
        _columnsStoreMenuItem.put("optionGroupRefId", new TableInfo.Column("optionGroupRefId", "TEXT", false, 0));
        _columnsStoreMenuItem.put("taxName", new TableInfo.Column("taxName", "TEXT", false, 0));
        _columnsStoreMenuItem.put("taxId", new TableInfo.Column("taxId", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("currentStock", new TableInfo.Column("currentStock", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("taxPer", new TableInfo.Column("taxPer", "REAL", true, 0));
        _columnsStoreMenuItem.put("taxValue", new TableInfo.Column("taxValue", "REAL", true, 0));
        _columnsStoreMenuItem.put("taxMethod", new TableInfo.Column("taxMethod", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("taxInexMethod", new TableInfo.Column("taxInexMethod", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("isDevidable", new TableInfo.Column("isDevidable", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("itemsubTotal", new TableInfo.Column("itemsubTotal", "REAL", true, 0));
        _columnsStoreMenuItem.put("categoryRefIds", new TableInfo.Column("categoryRefIds", "TEXT", false, 0));
        _columnsStoreMenuItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("preparationTime", new TableInfo.Column("preparationTime", "REAL", true, 0));
        _columnsStoreMenuItem.put("foodType", new TableInfo.Column("foodType", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsStoreMenuItem.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("food_type", new TableInfo.Column("food_type", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsStoreMenuItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("total", new TableInfo.Column("total", "REAL", true, 0));
        _columnsStoreMenuItem.put("total_with_tax", new TableInfo.Column("total_with_tax", "REAL", true, 0));
        _columnsStoreMenuItem.put("tax_per", new TableInfo.Column("tax_per", "REAL", true, 0));
        _columnsStoreMenuItem.put("tax_value", new TableInfo.Column("tax_value", "REAL", true, 0));
        _columnsStoreMenuItem.put("product_group_id", new TableInfo.Column("product_group_id", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("is_devidable", new TableInfo.Column("is_devidable", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("item_note", new TableInfo.Column("item_note", "TEXT", false, 0));
        _columnsStoreMenuItem.put("option_title", new TableInfo.Column("option_title", "TEXT", false, 0));
        _columnsStoreMenuItem.put("original_title", new TableInfo.Column("original_title", "TEXT", false, 0));
        _columnsStoreMenuItem.put("wishlistItem", new TableInfo.Column("wishlistItem", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("discount_item", new TableInfo.Column("discount_item", "REAL", true, 0));
        _columnsStoreMenuItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsStoreMenuItem.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsStoreMenuItem.put("priority", new TableInfo.Column("priority", "TEXT", false, 0));
        _columnsStoreMenuItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsStoreMenuItem.put("pro_groupname", new TableInfo.Column("pro_groupname", "TEXT", false, 0));
        _columnsStoreMenuItem.put("pro_groupid", new TableInfo.Column("pro_groupid", "TEXT", false, 0));
        _columnsStoreMenuItem.put("pro_ref_id", new TableInfo.Column("pro_ref_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreMenuItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreMenuItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreMenuItem = new TableInfo("StoreMenuItem", _columnsStoreMenuItem, _foreignKeysStoreMenuItem, _indicesStoreMenuItem);
        // Any column added, removed or retyped in the file without the same change in the map
        // above makes this comparison fail.
        final TableInfo _existingStoreMenuItem = TableInfo.read(_db, "StoreMenuItem");
        if (!_infoStoreMenuItem.equals(_existingStoreMenuItem)) {
          throw new IllegalStateException("Migration didn't properly handle StoreMenuItem(com.melnolio.freshbasket.common.pojo.StoreMenuItem).\n"
                  + " Expected:\n" + _infoStoreMenuItem + "\n"
                  + " Found:\n" + _existingStoreMenuItem);
        }
      }
    }, "a709f8528ba501c396a1281a3d87a32c", "503f29530886fd1363294b4e14ee9598");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Table names must match those created above; writes to a table missing from this list would
    // not notify observers.
    return new InvalidationTracker(this, "LoginModel","StoreMenuItem");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and the vacuum block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoginModel`");
      _db.execSQL("DELETE FROM `StoreMenuItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint and vacuum are attempted even when a delete failed. The
      // FULL checkpoint copies the write-ahead log into the main file, and the cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction leaves it active, inTransaction() returns true and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginDao loginDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the second
    // check inside synchronized(this) stops two threads that both saw null from building two
    // instances.
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public StoredMenuItemModelDao storedMenuItemModelDao() {
    // Same lazy, locked creation as loginDao(), using the same monitor, this database object.
    if (_storedMenuItemModelDao != null) {
      return _storedMenuItemModelDao;
    } else {
      synchronized(this) {
        if(_storedMenuItemModelDao == null) {
          _storedMenuItemModelDao = new StoredMenuItemModelDao_Impl(this);
        }
        return _storedMenuItemModelDao;
      }
    }
  }
}
