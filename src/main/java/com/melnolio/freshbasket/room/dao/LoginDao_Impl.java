/*
 * Implements LoginDao against a RoomDatabase handle: the constructor prepares one insertion
 * adapter and two reusable delete statements, and each method then runs its SQL either inside a
 * transaction for writes or through a cursor query for reads. Writes follow beginTransaction,
 * setTransactionSuccessful, endTransaction, so an exception thrown before the success mark leaves
 * the change rolled back. Reads look up every column index by name, copy each row into a new
 * LoginModel, and close the cursor and release the query in a finally block. No state is kept
 * beyond the database handle and the three prepared objects.
 */
package com.melnolio.freshbasket.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnolio.freshbasket.room.room_model.LoginModel;

import java.util.ArrayList;
import java.util.List;

public final class LoginDao_Impl implements LoginDao {
  /**
   * Database handle that every query, statement and transaction in this class runs through.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR ABORT statement and binds one LoginModel's twelve fields into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoginModel;

  /**
   * Shared statement that empties the table, acquired per call and released afterwards for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginUser;

  /**
   * Shared statement that deletes one row by id, with a single placeholder bound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery must match the bind indexes 1 to 12 below, so adding or
    // moving a column means changing both places together.
    this.__insertionAdapterOfLoginModel = new EntityInsertionAdapter<LoginModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `LoginModel`(`id`,`customer_phone`,`google_address`,`manual_address`,`landmark`,`floor`,`type`,`label`,`is_default`,`instructions`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginModel value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked, so a null value is written as SQL NULL instead of
        // being passed to bindString.
        if (value.getCustomer_phone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomer_phone());
        }
        if (value.getGoogle_address() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoogle_address());
        }
        if (value.getManual_address() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManual_address());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLandmark());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFloor());
        }
        // type and is_default are bound as integers without a null check.
        stmt.bindLong(7, value.getType());
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        stmt.bindLong(9, value.getIs_default());
        if (value.getInstructions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstructions());
        }
        // Coordinates are bound as doubles into positions 11 and 12, matching latitude and
        // longitude in the column list.
        stmt.bindDouble(11, value.getLatitude());
        stmt.bindDouble(12, value.getLongitude());
      }
    };
    this.__preparedStmtOfDeleteLoginUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoginModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from LoginModel WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertUser(final LoginModel user) {
    // If insertAndReturnId throws, for example on a conflicting id under ABORT,
    // setTransactionSuccessful is skipped, endTransaction rolls back and the exception reaches the
    // caller; otherwise the new row id is returned.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfLoginModel.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginUser() {
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoginUser.release(_stmt);
    }
  }

  @Override
  public int DeleteAddress(final int Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    __db.beginTransaction();
    try {
      // The query has one placeholder, so the id always binds at index 1.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, Id);
      // The result is the number of rows removed: 0 when no row has this id, 1 when one does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  @Override
  public int getSRUserCount() {
    final String _sql = "SELECT COUNT(*) FROM LoginModel";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields a single row; the else branch returns 0 if the cursor is nevertheless
      // empty.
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

  @Override
  public LoginModel fetchLoginInfo() {
    final String _sql = "SELECT * FROM LoginModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once when a column is absent, so a mismatch between table
      // and model surfaces before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCustomerPhone = _cursor.getColumnIndexOrThrow("customer_phone");
      final int _cursorIndexOfGoogleAddress = _cursor.getColumnIndexOrThrow("google_address");
      final int _cursorIndexOfManualAddress = _cursor.getColumnIndexOrThrow("manual_address");
      final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final LoginModel _result;
      // Only the first row is mapped and an empty table gives null; the query has no ORDER BY or
      // LIMIT, so with several rows SQLite decides which one comes first.
      if (_cursor.moveToFirst()) {
        _result = new LoginModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCustomer_phone(_cursor.getString(_cursorIndexOfCustomerPhone));
        _result.setGoogle_address(_cursor.getString(_cursorIndexOfGoogleAddress));
        _result.setManual_address(_cursor.getString(_cursorIndexOfManualAddress));
        _result.setLandmark(_cursor.getString(_cursorIndexOfLandmark));
        _result.setFloor(_cursor.getString(_cursorIndexOfFloor));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _result.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _result.setInstructions(_cursor.getString(_cursorIndexOfInstructions));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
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
  public List<LoginModel> getAllAddress() {
    // Rows come back ordered by is_default ascending, so a row with 0 precedes a row with 1.
    final String _sql = "SELECT * FROM LoginModel  ORDER BY is_default ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCustomerPhone = _cursor.getColumnIndexOrThrow("customer_phone");
      final int _cursorIndexOfGoogleAddress = _cursor.getColumnIndexOrThrow("google_address");
      final int _cursorIndexOfManualAddress = _cursor.getColumnIndexOrThrow("manual_address");
      final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<LoginModel> _result = new ArrayList<LoginModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, and an
      // empty table returns an empty list rather than null.
      while(_cursor.moveToNext()) {
        final LoginModel _item;
        _item = new LoginModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCustomer_phone(_cursor.getString(_cursorIndexOfCustomerPhone));
        _item.setGoogle_address(_cursor.getString(_cursorIndexOfGoogleAddress));
        _item.setManual_address(_cursor.getString(_cursorIndexOfManualAddress));
        _item.setLandmark(_cursor.getString(_cursorIndexOfLandmark));
        _item.setFloor(_cursor.getString(_cursorIndexOfFloor));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _item.setInstructions(_cursor.getString(_cursorIndexOfInstructions));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
