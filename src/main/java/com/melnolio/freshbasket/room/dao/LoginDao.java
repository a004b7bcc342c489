/*
 * Room data-access contract for the LoginModel table, whose rows hold a phone number, address
 * text, a label, a default flag and coordinates; it declares an insert that aborts on conflict, a
 * single-row read, an is_default-ordered list read, a row count, and deletes of all rows or one
 * row by id.
 */
package com.melnolio.freshbasket.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnolio.freshbasket.room.room_model.LoginModel;

import java.util.List;

@Dao
public interface LoginDao
{
   @Insert(onConflict = OnConflictStrategy.ABORT)
   Long insertUser(LoginModel user);

   @Query("SELECT * FROM LoginModel")
   LoginModel fetchLoginInfo();

   /**
    * Ascending is_default order puts rows with the lower flag value first, for example 0 before 1.
    */
   @Query("SELECT * FROM LoginModel  ORDER BY is_default ASC")
   public List<LoginModel> getAllAddress();

   @Query("SELECT COUNT(*) FROM LoginModel")
   int getSRUserCount();

   @Query("DELETE FROM LoginModel")
   public void deleteLoginUser();

   @Query("DELETE from LoginModel WHERE id=:Id")
   public int DeleteAddress(int Id);
}
