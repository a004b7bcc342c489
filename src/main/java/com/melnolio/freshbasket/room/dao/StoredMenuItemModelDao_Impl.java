/*
 * Stores and reads menu items in one SQLite table, StoreMenuItem, through Room's RoomDatabase.
 * Each row has 49 columns, covering catalogue data, cart quantities, totals and a wishlist flag.
 * The constructor builds one insertion adapter and nine shared UPDATE or DELETE statements on
 * __db. Every write method acquires its statement, binds arguments in placeholder order, runs it
 * inside a transaction and releases it. Reads take a pooled RoomSQLiteQuery, look up each column
 * by name and copy every column into a new StoreMenuItem or StoreMenuItemModel. Rows are matched
 * either by id or by itemId, and the SQL does not limit an itemId match to one row.
 */
package com.melnolio.freshbasket.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.room.room_model.StoreMenuItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements StoredMenuItemModelDao over a single RoomDatabase. The only state it keeps is its
 * cached statements. When a cached statement is already in use, SharedSQLiteStatement.acquire
 * builds a fresh one, so concurrent callers never share bindings.
 */
@SuppressWarnings("unchecked")
public final class StoredMenuItemModelDao_Impl implements StoredMenuItemModelDao {
  /**
   * Database behind every method: transactions for writes, query for reads, and getQueryExecutor
   * plus getInvalidationTracker for the LiveData in getAllItem.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter that writes one StoreMenuItem per call. insertItem is its only user, and
   * calling it through the raw type is what the unchecked suppression on the class covers.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStoreMenuItem;

  /**
   * Sets only qty by id; quantity, the totals and every other column keep their stored values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemQty;

  /**
   * Sets qty and quantity together by id, so the two columns change in the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemQtyNew;

  /**
   * Sets qty, quantity, both totals and product_group_id for the rows with a given id, all in one
   * UPDATE.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemQty1;

  /**
   * Matches on the itemId column, not id, and writes both wishlistItem and qty.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddWishlist;

  /**
   * Holds SQL identical to __preparedStmtOfAddWishlist but keeps its own compiled copy, so the
   * result depends only on the values bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAddWishlist;

  /**
   * Deletes by itemId, so every row sharing that itemId is removed by one call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWishItem;

  /**
   * Deletes rows by the id column, with the same effect as __preparedStmtOfDeleteItem_1.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveItem;

  /**
   * Has no WHERE clause, so running it empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  /**
   * Row-by-id delete used by DeleteItem(int), separate from the statement behind removeItem.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem_1;

  /**
   * Only builds objects. No SQL is compiled here, because each SharedSQLiteStatement, including
   * the insertion adapter, calls createQuery lazily on its first acquire.
   */
  public StoredMenuItemModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with a bind method, and the indexes in bind must
    // line up with the column list in that text.
    this.__insertionAdapterOfStoreMenuItem = new EntityInsertionAdapter<StoreMenuItem>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a constraint conflict such as a duplicate key aborts the statement
        // with an SQLiteConstraintException instead of replacing or skipping the row. nullif(?, 0)
        // turns an id of 0 into NULL, so when id is an INTEGER PRIMARY KEY a new object left at 0
        // gets a key chosen by SQLite. Any other id is inserted as given.
        return "INSERT OR ABORT INTO `StoreMenuItem`(`id`,`menuChildid`,`itemId`,`tmposMenuId`,`kitchenDept`,`productGroup`,`title`,`active`,`description`,`recommended`,`salePrice`,`optionGroupRefId`,`taxName`,`taxId`,`currentStock`,`taxPer`,`taxValue`,`taxMethod`,`taxInexMethod`,`isDevidable`,`itemsubTotal`,`categoryRefIds`,`itemType`,`preparationTime`,`foodType`,`image`,`qty`,`item_id`,`food_type`,`price`,`quantity`,`total`,`total_with_tax`,`tax_per`,`tax_value`,`product_group_id`,`is_devidable`,`item_note`,`option_title`,`original_title`,`wishlistItem`,`discount_item`,`status`,`remark`,`priority`,`desc`,`pro_groupname`,`pro_groupid`,`pro_ref_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreMenuItem value) {
        // Positions are 1-based and follow the column list in the INSERT: 1 is id, 2 is
        // menuChildid, and so on up to 49, which is pro_ref_id. Adding or reordering a column
        // means changing the INSERT text and these indexes together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMenuChildid());
        stmt.bindLong(3, value.getItemId());
        stmt.bindLong(4, value.getTmposMenuId());
        // Each string value gets a null check and bindNull, because bindString throws
        // IllegalArgumentException on null. Values bound through bindLong and bindDouble get no
        // such check.
        if (value.getKitchenDept() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKitchenDept());
        }
        if (value.getProductGroup() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductGroup());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // active is stored as an integer through bindLong and read back with getInt, so only
        // values within int range survive the round trip.
        stmt.bindLong(8, value.getActive());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        stmt.bindLong(10, value.getRecommended());
        // Decimal fields such as salePrice are bound with bindDouble and come back through
        // getFloat in every read method, which narrows them to float precision.
        stmt.bindDouble(11, value.getSalePrice());
        if (value.getOptionGroupRefId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptionGroupRefId());
        }
        if (value.getTaxName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTaxName());
        }
        // Positions 14 to 20 are a run of numeric columns, and among them only taxPer (16) and
        // taxValue (17) are bound as doubles.
        stmt.bindLong(14, value.getTaxId());
        stmt.bindLong(15, value.getCurrentStock());
        stmt.bindDouble(16, value.getTaxPer());
        stmt.bindDouble(17, value.getTaxValue());
        stmt.bindLong(18, value.getTaxMethod());
        stmt.bindLong(19, value.getTaxInexMethod());
        stmt.bindLong(20, value.getIsDevidable());
        stmt.bindDouble(21, value.getItemsubTotal());
        // categoryRefIds is kept as a single text value, not split into rows, so whatever string
        // the getter returns is what the column holds.
        if (value.getCategoryRefIds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCategoryRefIds());
        }
        stmt.bindLong(23, value.getItemType());
        stmt.bindDouble(24, value.getPreparationTime());
        stmt.bindLong(25, value.getFoodType());
        if (value.getImage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImage());
        }
        // qty (27) and quantity (31) are separate columns. updateItemQty changes only qty, while
        // updateItemQtyNew and updateItemQty1 change both.
        stmt.bindLong(27, value.getQty());
        // item_id (28) and food_type (29) are columns distinct from itemId (3) and foodType (25),
        // and each one is written from its own getter.
        stmt.bindLong(28, value.getItem_id());
        stmt.bindLong(29, value.getFood_type());
        stmt.bindDouble(30, value.getPrice());
        stmt.bindLong(31, value.getQuantity());
        stmt.bindDouble(32, value.getTotal());
        stmt.bindDouble(33, value.getTotal_with_tax());
        stmt.bindDouble(34, value.getTax_per());
        stmt.bindDouble(35, value.getTax_value());
        stmt.bindLong(36, value.getProduct_group_id());
        stmt.bindLong(37, value.getIs_devidable());
        if (value.getItem_note() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getItem_note());
        }
        if (value.getOption_title() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getOption_title());
        }
        if (value.getOriginal_title() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOriginal_title());
        }
        // wishlistItem (41) is the column that AddWishlist and RemoveAddWishlist later rewrite,
        // matching rows by itemId.
        stmt.bindLong(41, value.getWishlistItem());
        stmt.bindDouble(42, value.getDiscount_item());
        stmt.bindLong(43, value.getStatus());
        if (value.getRemark() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRemark());
        }
        // priority (45) is bound as text, not a number, and is read back with getString.
        if (value.getPriority() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPriority());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDesc());
        }
        if (value.getPro_groupname() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getPro_groupname());
        }
        // pro_groupid (48) is text, while pro_ref_id (49) right after it is bound as a whole
        // number.
        if (value.getPro_groupid() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPro_groupid());
        }
        // This is the last of the 49 bindings, matching the 49 placeholders in VALUES.
        stmt.bindLong(49, value.getPro_ref_id());
      }
    };
    // Each statement below only supplies its SQL text; the DAO method that acquires it binds the
    // arguments.
    this.__preparedStmtOfUpdateItemQty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StoreMenuItem SET qty=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemQtyNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is qty, quantity, id, while updateItemQtyNew takes id first, so the
        // method reorders its arguments when it binds them.
        final String _query = "UPDATE StoreMenuItem SET qty=? , quantity=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemQty1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six placeholders, in this order: qty, quantity, total, total_with_tax, product_group_id,
        // then id last in the WHERE clause.
        final String _query = "UPDATE StoreMenuItem SET qty=? , quantity=? , total=? , total_with_tax=? , product_group_id=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfAddWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses itemId, so one call can change several rows and a row's id plays
        // no part in matching.
        final String _query = "UPDATE StoreMenuItem SET wishlistItem=? , qty=? WHERE itemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAddWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text as the AddWishlist statement; this separate SharedSQLiteStatement holds its
        // own compiled copy.
        final String _query = "UPDATE StoreMenuItem SET wishlistItem=? , qty=? WHERE itemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWishItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the removeItem statement, this one matches itemId instead of id.
        final String _query = "DELETE FROM StoreMenuItem where itemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StoreMenuItem where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed whenever this runs.
        final String _query = "DELETE FROM StoreMenuItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the removeItem SQL; only the keyword casing differs.
        final String _query = "DELETE from StoreMenuItem WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction and returns the new rowid, boxed as Long. If the insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls back, so the exception
   * reaches the caller and no row is added.
   */
  @Override
  public Long insertItem(final StoreMenuItem storeModel) {
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's statement, binds storeModel through the bind
      // method above, runs executeInsert and releases the statement again.
      long _result = __insertionAdapterOfStoreMenuItem.insertAndReturnId(storeModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. When the outermost
      // transaction ends, Room's invalidation tracker picks up the table change, which is what
      // refreshes getAllItem.
      __db.endTransaction();
    }
  }

  /**
   * Sets qty on the rows whose id matches and returns how many rows changed, or 0 when no id
   * matches. For example, updateItemQty(7, 2) runs SET qty=2 WHERE id=7. A qty of 0 drops the row
   * out of getCartAllItem without deleting it.
   */
  @Override
  public int updateItemQty(final int id, final int qty) {
    // acquire returns the shared compiled statement, or a new one when another caller holds it.
    // The finally block releases it on every path, including when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemQty.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // qty binds to placeholder 1 even though it is the method's second parameter, because the
      // SQL puts the SET value before the WHERE value.
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the number of rows the UPDATE touched, and that number is the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the statement is released, and it rolls back if the update
      // threw.
      __db.endTransaction();
      __preparedStmtOfUpdateItemQty.release(_stmt);
    }
  }

  /**
   * Writes qty and quantity together for the rows with that id. Trace: updateItemQtyNew(7, 3, 5)
   * binds 3 to position 1 (qty), 5 to position 2 (quantity) and 7 to position 3 (id). The row ends
   * with qty 3 and quantity 5, and the method returns the count of changed rows.
   */
  @Override
  public int updateItemQtyNew(final int id, final int qty, final int quantity) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemQtyNew.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemQtyNew.release(_stmt);
    }
  }

  /**
   * Rewrites both quantity columns, both totals and product_group_id for the rows with that id in
   * a single UPDATE, so these columns never land partly updated. The totals are stored exactly as
   * passed, with no calculation from price or tax here. Returns the count of changed rows.
   */
  @Override
  public int updateItemQty1(final int id, final int qty, final int quantity,
      final float mTotalPrice, final float mTotalPriceAfterTax, final int mProductGroupId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemQty1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 3;
      // mTotalPrice goes into total (third placeholder) and mTotalPriceAfterTax into
      // total_with_tax (fourth). The float arguments widen to double for binding, and getFloat
      // narrows them back on read.
      _stmt.bindDouble(_argIndex, mTotalPrice);
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, mTotalPriceAfterTax);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, mProductGroupId);
      _argIndex = 6;
      // id goes last, into WHERE placeholder 6, after the five SET values.
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemQty1.release(_stmt);
    }
  }

  /**
   * Whatever its name suggests, the id parameter is compared with itemId. Every row with that
   * itemId gets the new wishlistItem and qty, and the return value counts all of them. Example:
   * AddWishlist(42, 1, 0) sets wishlistItem=1 and qty=0 on each row with itemId 42, which also
   * drops those rows from getCartAllItem.
   */
  @Override
  public int AddWishlist(final int id, final int wishlistItem, final int qty) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddWishlist.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bind order follows the SQL (wishlistItem, qty, itemId), not the parameter list (id,
      // wishlistItem, qty).
      _stmt.bindLong(_argIndex, wishlistItem);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddWishlist.release(_stmt);
    }
  }

  /**
   * Runs the same UPDATE as AddWishlist through its own cached statement. The given wishlistItem
   * and qty are written to each row whose itemId equals id. Example: RemoveAddWishlist(42, 0, 3)
   * leaves every row with itemId 42 at wishlistItem 0 and qty 3.
   */
  @Override
  public int RemoveAddWishlist(final int id, final int wishlistItem, final int qty) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAddWishlist.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As in AddWishlist, the third parameter fills the second placeholder and id fills the last
      // one.
      _stmt.bindLong(_argIndex, wishlistItem);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, qty);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAddWishlist.release(_stmt);
    }
  }

  /**
   * Deletes every row whose itemId equals itemid and returns how many were removed, or 0 when none
   * match.
   */
  @Override
  public int DeleteWishItem(final int itemid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWishItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, itemid);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWishItem.release(_stmt);
    }
  }

  /**
   * Deletes by the id column, not itemId, and returns the deleted count. DeleteItem(int) performs
   * the same delete through a different cached statement.
   */
  @Override
  public int removeItem(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveItem.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction. The row count from executeUpdateDelete is discarded
   * because the method returns void.
   */
  @Override
  public void deleteItem() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  /**
   * Overload beside deleteItem() that differs only in letter case. This one takes an id and
   * deletes only the matching rows, returning their count, while deleteItem() clears the table.
   */
  @Override
  public int DeleteItem(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem_1.release(_stmt);
    }
  }

  /**
   * Returns every row whose qty is not 0, ordered by title, as new StoreMenuItem objects. An empty
   * table or no match gives an empty list, never null. Rows with a NULL qty are left out too,
   * since NULL != 0 is not true in SQL. In ascending order SQLite puts NULL titles first.
   */
  @Override
  public List<StoreMenuItem> getCartAllItem() {
    final String _sql = "SELECT * FROM StoreMenuItem where qty!=0 ORDER BY title ASC";
    // acquire takes a pooled RoomSQLiteQuery sized for 0 arguments. It goes back to the pool in
    // the finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread, outside any transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a column is absent, so a renamed column fails here rather
      // than filling wrong values.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMenuChildid = _cursor.getColumnIndexOrThrow("menuChildid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfTmposMenuId = _cursor.getColumnIndexOrThrow("tmposMenuId");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchenDept");
      final int _cursorIndexOfProductGroup = _cursor.getColumnIndexOrThrow("productGroup");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRecommended = _cursor.getColumnIndexOrThrow("recommended");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("optionGroupRefId");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
      final int _cursorIndexOfTaxId = _cursor.getColumnIndexOrThrow("taxId");
      final int _cursorIndexOfCurrentStock = _cursor.getColumnIndexOrThrow("currentStock");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("taxPer");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("taxValue");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("taxMethod");
      final int _cursorIndexOfTaxInexMethod = _cursor.getColumnIndexOrThrow("taxInexMethod");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("isDevidable");
      final int _cursorIndexOfItemsubTotal = _cursor.getColumnIndexOrThrow("itemsubTotal");
      final int _cursorIndexOfCategoryRefIds = _cursor.getColumnIndexOrThrow("categoryRefIds");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfPreparationTime = _cursor.getColumnIndexOrThrow("preparationTime");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("foodType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      // Names ending in 1 mark the snake_case twin of a camelCase column, such as item_id next to
      // itemId and food_type next to foodType; likewise tax_per, tax_value and is_devidable.
      final int _cursorIndexOfItemId1 = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType1 = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer1 = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue1 = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfIsDevidable1 = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfOptionTitle = _cursor.getColumnIndexOrThrow("option_title");
      final int _cursorIndexOfOriginalTitle = _cursor.getColumnIndexOrThrow("original_title");
      final int _cursorIndexOfWishlistItem = _cursor.getColumnIndexOrThrow("wishlistItem");
      final int _cursorIndexOfDiscountItem = _cursor.getColumnIndexOrThrow("discount_item");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfProGroupname = _cursor.getColumnIndexOrThrow("pro_groupname");
      final int _cursorIndexOfProGroupid = _cursor.getColumnIndexOrThrow("pro_groupid");
      final int _cursorIndexOfProRefId = _cursor.getColumnIndexOrThrow("pro_ref_id");
      // The capacity comes from getCount, the number of rows in the cursor, so the list never
      // grows while it is filled.
      final List<StoreMenuItem> _result = new ArrayList<StoreMenuItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs when there are no rows.
      while(_cursor.moveToNext()) {
        final StoreMenuItem _item;
        _item = new StoreMenuItem();
        final int _tmpId;
        // On Android's SQLite cursor, getInt gives 0 for a NULL integer column, so a NULL reads
        // back the same as a stored 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMenuChildid;
        _tmpMenuChildid = _cursor.getInt(_cursorIndexOfMenuChildid);
        _item.setMenuChildid(_tmpMenuChildid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final int _tmpTmposMenuId;
        _tmpTmposMenuId = _cursor.getInt(_cursorIndexOfTmposMenuId);
        _item.setTmposMenuId(_tmpTmposMenuId);
        final String _tmpKitchenDept;
        // getString returns null for a NULL column, so a null string bound on insert comes back as
        // null rather than an empty string.
        _tmpKitchenDept = _cursor.getString(_cursorIndexOfKitchenDept);
        _item.setKitchenDept(_tmpKitchenDept);
        final String _tmpProductGroup;
        _tmpProductGroup = _cursor.getString(_cursorIndexOfProductGroup);
        _item.setProductGroup(_tmpProductGroup);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        _item.setRecommended(_tmpRecommended);
        final float _tmpSalePrice;
        // getFloat narrows the stored double to float, so a price bound as 19.99 through
        // bindDouble comes back as the nearest float to 19.99.
        _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
        _item.setSalePrice(_tmpSalePrice);
        final String _tmpOptionGroupRefId;
        _tmpOptionGroupRefId = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        _item.setOptionGroupRefId(_tmpOptionGroupRefId);
        final String _tmpTaxName;
        _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
        _item.setTaxName(_tmpTaxName);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _item.setTaxId(_tmpTaxId);
        final int _tmpCurrentStock;
        _tmpCurrentStock = _cursor.getInt(_cursorIndexOfCurrentStock);
        _item.setCurrentStock(_tmpCurrentStock);
        final float _tmpTaxPer;
        _tmpTaxPer = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTaxPer(_tmpTaxPer);
        final float _tmpTaxValue;
        _tmpTaxValue = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTaxValue(_tmpTaxValue);
        final int _tmpTaxMethod;
        _tmpTaxMethod = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTaxMethod(_tmpTaxMethod);
        final int _tmpTaxInexMethod;
        _tmpTaxInexMethod = _cursor.getInt(_cursorIndexOfTaxInexMethod);
        _item.setTaxInexMethod(_tmpTaxInexMethod);
        final int _tmpIsDevidable;
        _tmpIsDevidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIsDevidable(_tmpIsDevidable);
        final float _tmpItemsubTotal;
        _tmpItemsubTotal = _cursor.getFloat(_cursorIndexOfItemsubTotal);
        _item.setItemsubTotal(_tmpItemsubTotal);
        final String _tmpCategoryRefIds;
        _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
        _item.setCategoryRefIds(_tmpCategoryRefIds);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final float _tmpPreparationTime;
        _tmpPreparationTime = _cursor.getFloat(_cursorIndexOfPreparationTime);
        _item.setPreparationTime(_tmpPreparationTime);
        final int _tmpFoodType;
        _tmpFoodType = _cursor.getInt(_cursorIndexOfFoodType);
        _item.setFoodType(_tmpFoodType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        // Every qty read here is nonzero because the WHERE clause has already filtered out the
        // zero and NULL rows.
        _item.setQty(_tmpQty);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId1);
        _item.setItem_id(_tmpItem_id);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType1);
        _item.setFood_type(_tmpFood_type);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer1);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue1);
        _item.setTax_value(_tmpTax_value);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable1);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final String _tmpOption_title;
        _tmpOption_title = _cursor.getString(_cursorIndexOfOptionTitle);
        _item.setOption_title(_tmpOption_title);
        final String _tmpOriginal_title;
        _tmpOriginal_title = _cursor.getString(_cursorIndexOfOriginalTitle);
        _item.setOriginal_title(_tmpOriginal_title);
        final int _tmpWishlistItem;
        _tmpWishlistItem = _cursor.getInt(_cursorIndexOfWishlistItem);
        _item.setWishlistItem(_tmpWishlistItem);
        final float _tmpDiscount_item;
        _tmpDiscount_item = _cursor.getFloat(_cursorIndexOfDiscountItem);
        _item.setDiscount_item(_tmpDiscount_item);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpPro_groupname;
        _tmpPro_groupname = _cursor.getString(_cursorIndexOfProGroupname);
        _item.setPro_groupname(_tmpPro_groupname);
        final String _tmpPro_groupid;
        _tmpPro_groupid = _cursor.getString(_cursorIndexOfProGroupid);
        _item.setPro_groupid(_tmpPro_groupid);
        final int _tmpPro_ref_id;
        _tmpPro_ref_id = _cursor.getInt(_cursorIndexOfProRefId);
        _item.setPro_ref_id(_tmpPro_ref_id);
        // Each row becomes its own new object, and nothing is cached between calls, so changing a
        // returned item does not touch the table.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Checks whether an itemId exists. Returns the itemId column of the first matching row, which
   * equals the argument, or 0 when nothing matches. For example, checkProduct(42) returns 42 if
   * some row has itemId 42 and 0 otherwise; for an argument of 0 both cases give 0.
   */
  @Override
  public int checkProduct(final int itemId) {
    final String _sql = "SELECT itemId FROM StoreMenuItem WHERE itemId =?";
    // The pooled query is sized for the single bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is itemId, the only column the SELECT returns.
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
   * Maps the first row whose itemId matches into a StoreMenuItem, or returns null when none does.
   * When several rows share the itemId, the query has no ORDER BY to decide which one comes first.
   */
  @Override
  public StoreMenuItem getcheckProduct(final int itemId) {
    final String _sql = "SELECT * FROM StoreMenuItem WHERE itemId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These are the same name-to-position lookups as in getCartAllItem, repeated because each
      // query opens its own cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMenuChildid = _cursor.getColumnIndexOrThrow("menuChildid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfTmposMenuId = _cursor.getColumnIndexOrThrow("tmposMenuId");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchenDept");
      final int _cursorIndexOfProductGroup = _cursor.getColumnIndexOrThrow("productGroup");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRecommended = _cursor.getColumnIndexOrThrow("recommended");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("optionGroupRefId");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
      final int _cursorIndexOfTaxId = _cursor.getColumnIndexOrThrow("taxId");
      final int _cursorIndexOfCurrentStock = _cursor.getColumnIndexOrThrow("currentStock");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("taxPer");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("taxValue");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("taxMethod");
      final int _cursorIndexOfTaxInexMethod = _cursor.getColumnIndexOrThrow("taxInexMethod");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("isDevidable");
      final int _cursorIndexOfItemsubTotal = _cursor.getColumnIndexOrThrow("itemsubTotal");
      final int _cursorIndexOfCategoryRefIds = _cursor.getColumnIndexOrThrow("categoryRefIds");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfPreparationTime = _cursor.getColumnIndexOrThrow("preparationTime");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("foodType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfItemId1 = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType1 = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer1 = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue1 = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfIsDevidable1 = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfOptionTitle = _cursor.getColumnIndexOrThrow("option_title");
      final int _cursorIndexOfOriginalTitle = _cursor.getColumnIndexOrThrow("original_title");
      final int _cursorIndexOfWishlistItem = _cursor.getColumnIndexOrThrow("wishlistItem");
      final int _cursorIndexOfDiscountItem = _cursor.getColumnIndexOrThrow("discount_item");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfProGroupname = _cursor.getColumnIndexOrThrow("pro_groupname");
      final int _cursorIndexOfProGroupid = _cursor.getColumnIndexOrThrow("pro_groupid");
      final int _cursorIndexOfProRefId = _cursor.getColumnIndexOrThrow("pro_ref_id");
      final StoreMenuItem _result;
      // moveToFirst returns false for an empty result, and that case leads to the null return
      // below.
      if(_cursor.moveToFirst()) {
        _result = new StoreMenuItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMenuChildid;
        _tmpMenuChildid = _cursor.getInt(_cursorIndexOfMenuChildid);
        _result.setMenuChildid(_tmpMenuChildid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final int _tmpTmposMenuId;
        _tmpTmposMenuId = _cursor.getInt(_cursorIndexOfTmposMenuId);
        _result.setTmposMenuId(_tmpTmposMenuId);
        final String _tmpKitchenDept;
        _tmpKitchenDept = _cursor.getString(_cursorIndexOfKitchenDept);
        _result.setKitchenDept(_tmpKitchenDept);
        final String _tmpProductGroup;
        _tmpProductGroup = _cursor.getString(_cursorIndexOfProductGroup);
        _result.setProductGroup(_tmpProductGroup);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _result.setActive(_tmpActive);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        _result.setRecommended(_tmpRecommended);
        final float _tmpSalePrice;
        _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
        _result.setSalePrice(_tmpSalePrice);
        final String _tmpOptionGroupRefId;
        _tmpOptionGroupRefId = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        _result.setOptionGroupRefId(_tmpOptionGroupRefId);
        final String _tmpTaxName;
        _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
        _result.setTaxName(_tmpTaxName);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _result.setTaxId(_tmpTaxId);
        final int _tmpCurrentStock;
        _tmpCurrentStock = _cursor.getInt(_cursorIndexOfCurrentStock);
        _result.setCurrentStock(_tmpCurrentStock);
        final float _tmpTaxPer;
        _tmpTaxPer = _cursor.getFloat(_cursorIndexOfTaxPer);
        _result.setTaxPer(_tmpTaxPer);
        final float _tmpTaxValue;
        _tmpTaxValue = _cursor.getFloat(_cursorIndexOfTaxValue);
        _result.setTaxValue(_tmpTaxValue);
        final int _tmpTaxMethod;
        _tmpTaxMethod = _cursor.getInt(_cursorIndexOfTaxMethod);
        _result.setTaxMethod(_tmpTaxMethod);
        final int _tmpTaxInexMethod;
        _tmpTaxInexMethod = _cursor.getInt(_cursorIndexOfTaxInexMethod);
        _result.setTaxInexMethod(_tmpTaxInexMethod);
        final int _tmpIsDevidable;
        _tmpIsDevidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _result.setIsDevidable(_tmpIsDevidable);
        final float _tmpItemsubTotal;
        _tmpItemsubTotal = _cursor.getFloat(_cursorIndexOfItemsubTotal);
        _result.setItemsubTotal(_tmpItemsubTotal);
        final String _tmpCategoryRefIds;
        _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
        _result.setCategoryRefIds(_tmpCategoryRefIds);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final float _tmpPreparationTime;
        _tmpPreparationTime = _cursor.getFloat(_cursorIndexOfPreparationTime);
        _result.setPreparationTime(_tmpPreparationTime);
        final int _tmpFoodType;
        _tmpFoodType = _cursor.getInt(_cursorIndexOfFoodType);
        _result.setFoodType(_tmpFoodType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpQty;
        // Unlike getCartAllItem, this method does not filter on qty, so a row with qty 0 is
        // returned as well.
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _result.setQty(_tmpQty);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId1);
        _result.setItem_id(_tmpItem_id);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType1);
        _result.setFood_type(_tmpFood_type);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _result.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer1);
        _result.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue1);
        _result.setTax_value(_tmpTax_value);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _result.setProduct_group_id(_tmpProduct_group_id);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable1);
        _result.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _result.setItem_note(_tmpItem_note);
        final String _tmpOption_title;
        _tmpOption_title = _cursor.getString(_cursorIndexOfOptionTitle);
        _result.setOption_title(_tmpOption_title);
        final String _tmpOriginal_title;
        _tmpOriginal_title = _cursor.getString(_cursorIndexOfOriginalTitle);
        _result.setOriginal_title(_tmpOriginal_title);
        final int _tmpWishlistItem;
        _tmpWishlistItem = _cursor.getInt(_cursorIndexOfWishlistItem);
        _result.setWishlistItem(_tmpWishlistItem);
        final float _tmpDiscount_item;
        _tmpDiscount_item = _cursor.getFloat(_cursorIndexOfDiscountItem);
        _result.setDiscount_item(_tmpDiscount_item);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final String _tmpPro_groupname;
        _tmpPro_groupname = _cursor.getString(_cursorIndexOfProGroupname);
        _result.setPro_groupname(_tmpPro_groupname);
        final String _tmpPro_groupid;
        _tmpPro_groupid = _cursor.getString(_cursorIndexOfProGroupid);
        _result.setPro_groupid(_tmpPro_groupid);
        final int _tmpPro_ref_id;
        _tmpPro_ref_id = _cursor.getInt(_cursorIndexOfProRefId);
        _result.setPro_ref_id(_tmpPro_ref_id);
      } else {
        _result = null;
      }
      // The result is null when no row matched, so callers must check it before use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows, including those with qty 0 that getCartAllItem leaves out, so it can be
   * larger than that list's size.
   */
  @Override
  public int getItemCount() {
    final String _sql = "SELECT COUNT(*) FROM StoreMenuItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row; the else branch only covers a cursor that has
      // none.
      if(_cursor.moveToFirst()) {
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
   * Returns the first row of the whole table as a StoreMenuItemModel, or null when the table is
   * empty. Without ORDER BY, the row is whichever one SQLite yields first, not a defined one.
   */
  @Override
  public StoreMenuItemModel fetchItemInfo() {
    final String _sql = "SELECT * FROM StoreMenuItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMenuChildid = _cursor.getColumnIndexOrThrow("menuChildid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfTmposMenuId = _cursor.getColumnIndexOrThrow("tmposMenuId");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchenDept");
      final int _cursorIndexOfProductGroup = _cursor.getColumnIndexOrThrow("productGroup");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRecommended = _cursor.getColumnIndexOrThrow("recommended");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("optionGroupRefId");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
      final int _cursorIndexOfTaxId = _cursor.getColumnIndexOrThrow("taxId");
      final int _cursorIndexOfCurrentStock = _cursor.getColumnIndexOrThrow("currentStock");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("taxPer");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("taxValue");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("taxMethod");
      final int _cursorIndexOfTaxInexMethod = _cursor.getColumnIndexOrThrow("taxInexMethod");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("isDevidable");
      final int _cursorIndexOfItemsubTotal = _cursor.getColumnIndexOrThrow("itemsubTotal");
      final int _cursorIndexOfCategoryRefIds = _cursor.getColumnIndexOrThrow("categoryRefIds");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfPreparationTime = _cursor.getColumnIndexOrThrow("preparationTime");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("foodType");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfItemId1 = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType1 = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer1 = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue1 = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfIsDevidable1 = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfOptionTitle = _cursor.getColumnIndexOrThrow("option_title");
      final int _cursorIndexOfOriginalTitle = _cursor.getColumnIndexOrThrow("original_title");
      final int _cursorIndexOfWishlistItem = _cursor.getColumnIndexOrThrow("wishlistItem");
      final int _cursorIndexOfDiscountItem = _cursor.getColumnIndexOrThrow("discount_item");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfProGroupname = _cursor.getColumnIndexOrThrow("pro_groupname");
      final int _cursorIndexOfProGroupid = _cursor.getColumnIndexOrThrow("pro_groupid");
      final int _cursorIndexOfProRefId = _cursor.getColumnIndexOrThrow("pro_ref_id");
      final StoreMenuItemModel _result;
      if(_cursor.moveToFirst()) {
        // Fills a StoreMenuItemModel rather than a StoreMenuItem, using the same setter names and
        // the same column set.
        _result = new StoreMenuItemModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMenuChildid;
        _tmpMenuChildid = _cursor.getInt(_cursorIndexOfMenuChildid);
        _result.setMenuChildid(_tmpMenuChildid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final int _tmpTmposMenuId;
        _tmpTmposMenuId = _cursor.getInt(_cursorIndexOfTmposMenuId);
        _result.setTmposMenuId(_tmpTmposMenuId);
        final String _tmpKitchenDept;
        _tmpKitchenDept = _cursor.getString(_cursorIndexOfKitchenDept);
        _result.setKitchenDept(_tmpKitchenDept);
        final String _tmpProductGroup;
        _tmpProductGroup = _cursor.getString(_cursorIndexOfProductGroup);
        _result.setProductGroup(_tmpProductGroup);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _result.setActive(_tmpActive);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        _result.setRecommended(_tmpRecommended);
        final float _tmpSalePrice;
        _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
        _result.setSalePrice(_tmpSalePrice);
        final String _tmpOptionGroupRefId;
        _tmpOptionGroupRefId = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        _result.setOptionGroupRefId(_tmpOptionGroupRefId);
        final String _tmpTaxName;
        _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
        _result.setTaxName(_tmpTaxName);
        final int _tmpTaxId;
        _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
        _result.setTaxId(_tmpTaxId);
        final int _tmpCurrentStock;
        _tmpCurrentStock = _cursor.getInt(_cursorIndexOfCurrentStock);
        _result.setCurrentStock(_tmpCurrentStock);
        final float _tmpTaxPer;
        _tmpTaxPer = _cursor.getFloat(_cursorIndexOfTaxPer);
        _result.setTaxPer(_tmpTaxPer);
        final float _tmpTaxValue;
        _tmpTaxValue = _cursor.getFloat(_cursorIndexOfTaxValue);
        _result.setTaxValue(_tmpTaxValue);
        final int _tmpTaxMethod;
        _tmpTaxMethod = _cursor.getInt(_cursorIndexOfTaxMethod);
        _result.setTaxMethod(_tmpTaxMethod);
        final int _tmpTaxInexMethod;
        _tmpTaxInexMethod = _cursor.getInt(_cursorIndexOfTaxInexMethod);
        _result.setTaxInexMethod(_tmpTaxInexMethod);
        final int _tmpIsDevidable;
        _tmpIsDevidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _result.setIsDevidable(_tmpIsDevidable);
        final float _tmpItemsubTotal;
        _tmpItemsubTotal = _cursor.getFloat(_cursorIndexOfItemsubTotal);
        _result.setItemsubTotal(_tmpItemsubTotal);
        final String _tmpCategoryRefIds;
        _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
        _result.setCategoryRefIds(_tmpCategoryRefIds);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final float _tmpPreparationTime;
        _tmpPreparationTime = _cursor.getFloat(_cursorIndexOfPreparationTime);
        _result.setPreparationTime(_tmpPreparationTime);
        final int _tmpFoodType;
        _tmpFoodType = _cursor.getInt(_cursorIndexOfFoodType);
        _result.setFoodType(_tmpFoodType);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final int _tmpQty;
        // qty and every other column are copied as stored, with no filter, since the query selects
        // the first row of the full table.
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _result.setQty(_tmpQty);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId1);
        _result.setItem_id(_tmpItem_id);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType1);
        _result.setFood_type(_tmpFood_type);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _result.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer1);
        _result.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue1);
        _result.setTax_value(_tmpTax_value);
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _result.setProduct_group_id(_tmpProduct_group_id);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable1);
        _result.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _result.setItem_note(_tmpItem_note);
        final String _tmpOption_title;
        _tmpOption_title = _cursor.getString(_cursorIndexOfOptionTitle);
        _result.setOption_title(_tmpOption_title);
        final String _tmpOriginal_title;
        _tmpOriginal_title = _cursor.getString(_cursorIndexOfOriginalTitle);
        _result.setOriginal_title(_tmpOriginal_title);
        final int _tmpWishlistItem;
        _tmpWishlistItem = _cursor.getInt(_cursorIndexOfWishlistItem);
        _result.setWishlistItem(_tmpWishlistItem);
        final float _tmpDiscount_item;
        _tmpDiscount_item = _cursor.getFloat(_cursorIndexOfDiscountItem);
        _result.setDiscount_item(_tmpDiscount_item);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final String _tmpPro_groupname;
        _tmpPro_groupname = _cursor.getString(_cursorIndexOfProGroupname);
        _result.setPro_groupname(_tmpPro_groupname);
        final String _tmpPro_groupid;
        _tmpPro_groupid = _cursor.getString(_cursorIndexOfProGroupid);
        _result.setPro_groupid(_tmpPro_groupid);
        final int _tmpPro_ref_id;
        _tmpPro_ref_id = _cursor.getInt(_cursorIndexOfProRefId);
        _result.setPro_ref_id(_tmpPro_ref_id);
      } else {
        // A null here means the table had no rows when the query ran.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding every row ordered by title, including rows with qty 0. The query runs
   * on Room's query executor rather than the caller's thread. It runs again after the invalidation
   * tracker reports a write to StoreMenuItem, and the list is rebuilt from scratch each time.
   */
  @Override
  public LiveData<List<StoreMenuItemModel>> getAllItem() {
    final String _sql = "SELECT * FROM StoreMenuItem  ORDER BY title ASC";
    // This query object is acquired once and shared by every compute run of the returned LiveData;
    // it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active and
    // again after each invalidate call.
    return new ComputableLiveData<List<StoreMenuItemModel>>(__db.getQueryExecutor()) {
      // Strong reference that keeps the weakly registered observer alive for as long as this
      // LiveData exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StoreMenuItemModel> compute() {
        // The observer is registered on the first compute only; later runs find _observer set and
        // skip this block.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("StoreMenuItem") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so that ComputableLiveData computes again. The tables set is
              // ignored because the observer watches only StoreMenuItem.
              invalidate();
            }
          };
          // addWeakObserver lets the tracker drop this observer once the LiveData and its
          // _observer field are garbage collected, without an explicit remove call.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor over the shared query.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMenuChildid = _cursor.getColumnIndexOrThrow("menuChildid");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfTmposMenuId = _cursor.getColumnIndexOrThrow("tmposMenuId");
          final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchenDept");
          final int _cursorIndexOfProductGroup = _cursor.getColumnIndexOrThrow("productGroup");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfRecommended = _cursor.getColumnIndexOrThrow("recommended");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
          final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("optionGroupRefId");
          final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
          final int _cursorIndexOfTaxId = _cursor.getColumnIndexOrThrow("taxId");
          final int _cursorIndexOfCurrentStock = _cursor.getColumnIndexOrThrow("currentStock");
          final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("taxPer");
          final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("taxValue");
          final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("taxMethod");
          final int _cursorIndexOfTaxInexMethod = _cursor.getColumnIndexOrThrow("taxInexMethod");
          final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("isDevidable");
          final int _cursorIndexOfItemsubTotal = _cursor.getColumnIndexOrThrow("itemsubTotal");
          final int _cursorIndexOfCategoryRefIds = _cursor.getColumnIndexOrThrow("categoryRefIds");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
          final int _cursorIndexOfPreparationTime = _cursor.getColumnIndexOrThrow("preparationTime");
          final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("foodType");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
          final int _cursorIndexOfItemId1 = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfFoodType1 = _cursor.getColumnIndexOrThrow("food_type");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
          final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
          final int _cursorIndexOfTaxPer1 = _cursor.getColumnIndexOrThrow("tax_per");
          final int _cursorIndexOfTaxValue1 = _cursor.getColumnIndexOrThrow("tax_value");
          final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
          final int _cursorIndexOfIsDevidable1 = _cursor.getColumnIndexOrThrow("is_devidable");
          final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
          final int _cursorIndexOfOptionTitle = _cursor.getColumnIndexOrThrow("option_title");
          final int _cursorIndexOfOriginalTitle = _cursor.getColumnIndexOrThrow("original_title");
          final int _cursorIndexOfWishlistItem = _cursor.getColumnIndexOrThrow("wishlistItem");
          final int _cursorIndexOfDiscountItem = _cursor.getColumnIndexOrThrow("discount_item");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfProGroupname = _cursor.getColumnIndexOrThrow("pro_groupname");
          final int _cursorIndexOfProGroupid = _cursor.getColumnIndexOrThrow("pro_groupid");
          final int _cursorIndexOfProRefId = _cursor.getColumnIndexOrThrow("pro_ref_id");
          // Each run builds a new list, so observers receive a different List instance after every
          // change.
          final List<StoreMenuItemModel> _result = new ArrayList<StoreMenuItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoreMenuItemModel _item;
            _item = new StoreMenuItemModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpMenuChildid;
            _tmpMenuChildid = _cursor.getInt(_cursorIndexOfMenuChildid);
            _item.setMenuChildid(_tmpMenuChildid);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final int _tmpTmposMenuId;
            _tmpTmposMenuId = _cursor.getInt(_cursorIndexOfTmposMenuId);
            _item.setTmposMenuId(_tmpTmposMenuId);
            final String _tmpKitchenDept;
            _tmpKitchenDept = _cursor.getString(_cursorIndexOfKitchenDept);
            _item.setKitchenDept(_tmpKitchenDept);
            final String _tmpProductGroup;
            _tmpProductGroup = _cursor.getString(_cursorIndexOfProductGroup);
            _item.setProductGroup(_tmpProductGroup);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpRecommended;
            _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
            _item.setRecommended(_tmpRecommended);
            final float _tmpSalePrice;
            _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
            _item.setSalePrice(_tmpSalePrice);
            final String _tmpOptionGroupRefId;
            _tmpOptionGroupRefId = _cursor.getString(_cursorIndexOfOptionGroupRefId);
            _item.setOptionGroupRefId(_tmpOptionGroupRefId);
            final String _tmpTaxName;
            _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
            _item.setTaxName(_tmpTaxName);
            final int _tmpTaxId;
            _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
            _item.setTaxId(_tmpTaxId);
            final int _tmpCurrentStock;
            _tmpCurrentStock = _cursor.getInt(_cursorIndexOfCurrentStock);
            _item.setCurrentStock(_tmpCurrentStock);
            final float _tmpTaxPer;
            _tmpTaxPer = _cursor.getFloat(_cursorIndexOfTaxPer);
            _item.setTaxPer(_tmpTaxPer);
            final float _tmpTaxValue;
            _tmpTaxValue = _cursor.getFloat(_cursorIndexOfTaxValue);
            _item.setTaxValue(_tmpTaxValue);
            final int _tmpTaxMethod;
            _tmpTaxMethod = _cursor.getInt(_cursorIndexOfTaxMethod);
            _item.setTaxMethod(_tmpTaxMethod);
            final int _tmpTaxInexMethod;
            _tmpTaxInexMethod = _cursor.getInt(_cursorIndexOfTaxInexMethod);
            _item.setTaxInexMethod(_tmpTaxInexMethod);
            final int _tmpIsDevidable;
            _tmpIsDevidable = _cursor.getInt(_cursorIndexOfIsDevidable);
            _item.setIsDevidable(_tmpIsDevidable);
            final float _tmpItemsubTotal;
            _tmpItemsubTotal = _cursor.getFloat(_cursorIndexOfItemsubTotal);
            _item.setItemsubTotal(_tmpItemsubTotal);
            final String _tmpCategoryRefIds;
            _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
            _item.setCategoryRefIds(_tmpCategoryRefIds);
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            _item.setItemType(_tmpItemType);
            final float _tmpPreparationTime;
            _tmpPreparationTime = _cursor.getFloat(_cursorIndexOfPreparationTime);
            _item.setPreparationTime(_tmpPreparationTime);
            final int _tmpFoodType;
            _tmpFoodType = _cursor.getInt(_cursorIndexOfFoodType);
            _item.setFoodType(_tmpFoodType);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final int _tmpQty;
            // qty is copied without a filter, so cart rows and rows with qty 0 both appear in the
            // emitted list.
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            _item.setQty(_tmpQty);
            final int _tmpItem_id;
            _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId1);
            _item.setItem_id(_tmpItem_id);
            final int _tmpFood_type;
            _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType1);
            _item.setFood_type(_tmpFood_type);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final float _tmpTotal;
            _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
            _item.setTotal(_tmpTotal);
            final float _tmpTotal_with_tax;
            _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
            _item.setTotal_with_tax(_tmpTotal_with_tax);
            final float _tmpTax_per;
            _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer1);
            _item.setTax_per(_tmpTax_per);
            final float _tmpTax_value;
            _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue1);
            _item.setTax_value(_tmpTax_value);
            final int _tmpProduct_group_id;
            _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
            _item.setProduct_group_id(_tmpProduct_group_id);
            final int _tmpIs_devidable;
            _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable1);
            _item.setIs_devidable(_tmpIs_devidable);
            final String _tmpItem_note;
            _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
            _item.setItem_note(_tmpItem_note);
            final String _tmpOption_title;
            _tmpOption_title = _cursor.getString(_cursorIndexOfOptionTitle);
            _item.setOption_title(_tmpOption_title);
            final String _tmpOriginal_title;
            _tmpOriginal_title = _cursor.getString(_cursorIndexOfOriginalTitle);
            _item.setOriginal_title(_tmpOriginal_title);
            final int _tmpWishlistItem;
            _tmpWishlistItem = _cursor.getInt(_cursorIndexOfWishlistItem);
            _item.setWishlistItem(_tmpWishlistItem);
            final float _tmpDiscount_item;
            _tmpDiscount_item = _cursor.getFloat(_cursorIndexOfDiscountItem);
            _item.setDiscount_item(_tmpDiscount_item);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final String _tmpPriority;
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            final String _tmpPro_groupname;
            _tmpPro_groupname = _cursor.getString(_cursorIndexOfProGroupname);
            _item.setPro_groupname(_tmpPro_groupname);
            final String _tmpPro_groupid;
            _tmpPro_groupid = _cursor.getString(_cursorIndexOfProGroupid);
            _item.setPro_groupid(_tmpPro_groupid);
            final int _tmpPro_ref_id;
            _tmpPro_ref_id = _cursor.getInt(_cursorIndexOfProRefId);
            _item.setPro_ref_id(_tmpPro_ref_id);
            // Rows are appended in cursor order, which keeps the title ordering from the query.
            _result.add(_item);
          }
          // The returned list becomes the LiveData's new value.
          return _result;
        } finally {
          // Only the cursor is closed here; the shared query must stay valid for later recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to the pool when this object is garbage collected; until then
        // the pooled query stays held by this LiveData.
        _statement.release();
      }
    }.getLiveData();
  }
}
