/*
 * Wraps one Room database file named "orderdb" and forwards each call to one of two DAOs: the
 * login DAO for user and address rows, and the stored-menu-item DAO for cart and wishlist rows.
 * The three insert methods run their DAO call on a new background thread and return at once. Every
 * other method runs its query synchronously on the caller's thread and returns the DAO's result
 * unchanged. Each instance builds its own database object in the constructor. A static migration
 * that creates a GRNBatch table is also declared here.
 */
package com.melnolio.freshbasket.room.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melnolio.freshbasket.common.pojo.StoreMenuItem;
import com.melnolio.freshbasket.room.db.AppDatabase;
import com.melnolio.freshbasket.room.room_model.LoginModel;

import java.util.List;

public class DatabaseRepository {
    /**
     * Set once in the constructor and shared by every method, so all DAO access from this class
     * goes through this one handle.
     */
    private AppDatabase appDatabase;
    private String DB_NAME="orderdb";

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables, losing stored rows,
     * when it finds no migration path from the stored schema version. allowMainThreadQueries is
     * what lets the synchronous methods below be called from the UI thread without Room throwing.
     */
    public DatabaseRepository(Context mContext) {

        //creating a database
         appDatabase = Room.databaseBuilder(mContext, AppDatabase.class,DB_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();

    }


    /**
     * Returns before the row is written, so a getUserCount or fetchLoginInfo called right
     * afterwards may not see it yet. Any exception inside the thread is only printed; the caller
     * is never told the insert failed.
     */
    public void insertUser(final LoginModel loginModel) {
        Runnable insertIntoDB = new Runnable() {
            public void run() {
                try {

                    appDatabase.loginDao()
                            .insertUser(loginModel);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        new Thread(insertIntoDB).start();
    }

    /**
     * Blocks the calling thread until the query finishes and returns the DAO's count as is.
     */
    public int getUserCount() {
        return appDatabase.loginDao()
                .getSRUserCount();
    }

    public LoginModel fetchLoginInfo() {
        return appDatabase.loginDao()
                .fetchLoginInfo();
    }

    public List<LoginModel> getAllAddress() {
        return appDatabase.loginDao()
                .getAllAddress();
    }

    /**
     * Passes the id straight to the DAO and returns its int result; this class does no checking of
     * its own for a missing id.
     */
    public int DeleteAddress(final int id) {
        return appDatabase.loginDao()
                .DeleteAddress(id);
    }




    /**
     * Same fire-and-forget pattern as insertUser: a checkProduct or getCartAllItem issued
     * immediately afterwards can run before this insert lands.
     */
    public void insertItem(final StoreMenuItem item) {
        Runnable insertIntoDB = new Runnable() {
            public void run() {
                try {

                    appDatabase.storedMenuItemModelDao()
                            .insertItem(item);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        new Thread(insertIntoDB).start();
    }

    public int checkProduct(final int id) {
        return appDatabase.storedMenuItemModelDao()
                .checkProduct(id);
    }

    public StoreMenuItem getcheckProduct(final int id) {
        return appDatabase.storedMenuItemModelDao()
                .getcheckProduct(id);
    }


    public  List<StoreMenuItem> getCartAllItem(){
        return appDatabase.storedMenuItemModelDao()
                .getCartAllItem();
    }

    public int updateItemQty(final int id,final int qty) {
        return appDatabase.storedMenuItemModelDao()
                .updateItemQty(id,qty);
    }
    public int updateItemQtyNew(final int id,final int qty,final int quantity) {
        return appDatabase.storedMenuItemModelDao()
                .updateItemQtyNew(id,qty,quantity);
    }

    /**
     * All six values are passed through in the order the DAO declares them. total and totalWithTax
     * are both floats, so swapping them would still compile.
     */
    public int updateItemQty1(final int id,final int qty,final int quantity,final float total,final float totalWithTax,final int productGroupId) {
        return appDatabase.storedMenuItemModelDao()
                .updateItemQty1(id,qty,quantity,total,totalWithTax,productGroupId);
    }

    public  int removeItem(final int id) {
        return appDatabase.storedMenuItemModelDao()
                .removeItem(id);
    }

    public  int AddWishlist(final int id,final int wishlistItem, final int qty) {
        return appDatabase.storedMenuItemModelDao()
                .AddWishlist(id,wishlistItem,qty);
    }
    public int RemoveAddWishlist(final int id,final int wishlistItem, final int qty) {
        return appDatabase.storedMenuItemModelDao()
                .RemoveAddWishlist(id,wishlistItem,qty);
    }
    public int DeleteWishItem(final int id) {
        return appDatabase.storedMenuItemModelDao()
                .DeleteWishItem(id);
    }

    /**
     * Makes the same DAO insertItem call as insertItem, so only the fields already set on the
     * passed item set a wishlist entry apart from a cart entry.
     */
    public void insertWishItem(final StoreMenuItem item) {
        Runnable insertIntoDB = new Runnable() {
            public void run() {
                try {

                    appDatabase.storedMenuItemModelDao()
                            .insertItem(item);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        new Thread(insertIntoDB).start();
    }



    /**
     * Creates the GRNBatch table with an autoincrement id, a required farmerId and nullable
     * remaining columns. Room runs migrate only when moving between the start and end versions
     * given to the Migration constructor.
     */
    static final Migration MIGRATION_12_13 = new Migration(14, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL(
                    "CREATE TABLE " +
                            "`GRNBatch` (\n" +
                            "  `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "  `farmerId` INTEGER NOT NULL,\n" +
                            "  `pro_id` INTEGER,\n" +
                            "  `po_id` INTEGER,\n" +
                            "  `date` TEXT,\n" +
                            "  `qtyInKg` TEXT,\n" +
                            "  `qtyInNos` TEXT,\n" +
                            "  `mode` TEXT,\n" +
                            "  `center_id` TEXT,\n" +
                            "  `grnType` INTEGER\n" +
                            ")");

         }
    };
}
