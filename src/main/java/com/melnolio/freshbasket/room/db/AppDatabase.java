/*
 * Room database over the StoreMenuItemModel and LoginModel tables at schema version 14, exposing
 * one DAO per table and a single lazily built instance per process. getAppDatabase builds that
 * instance on its first call and returns the same object after that, and destroyInstance closes it
 * so the next call builds a new one. Because the builder allows main-thread queries, DAO calls may
 * run on the UI thread. With destructive fallback, a version change that no migration covers drops
 * and recreates the tables, and every stored cart and address row is lost.
 */
package com.melnolio.freshbasket.room.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melnolio.freshbasket.room.dao.LoginDao;
import com.melnolio.freshbasket.room.dao.StoredMenuItemModelDao;
import com.melnolio.freshbasket.room.room_model.LoginModel;
import com.melnolio.freshbasket.room.room_model.StoreMenuItemModel;

@Database(entities = {
        StoreMenuItemModel.class,
        LoginModel.class,
}, version = 14, exportSchema = false)


public abstract class AppDatabase extends RoomDatabase {
    public abstract StoredMenuItemModelDao storedMenuItemModelDao();

    public abstract LoginDao loginDao();

    // Cached instance, read and written only inside the two synchronized methods.
    private static AppDatabase INSTANCE;

    // Name of the database file Room opens or creates on the device.
    private static String DB_NAME = "orderdb";

    static final Migration MIGRATION_12_13 = new Migration(14, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `GRNBatch` (\n" +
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

    // The synchronized modifier makes concurrent first calls build only one database, and every
    // later call returns the cached object.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    // Closes the database and clears the reference, so the next getAppDatabase call builds a fresh instance.
    public static synchronized void destroyInstance() {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }
}
