/*
 * Keeps one app-wide SharedPreferences file, named after the package, and reads and writes string,
 * boolean and int values under the key constants declared here. init must run before any read,
 * write or clearAll, since they all use the static field directly; onDestroy drops that field so a
 * later init reopens the file. Writes use commit, so each call blocks until the value is stored.
 */
package com.melnolio.freshbasket.common.singleton;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    /**
     * Null until init and again after onDestroy; any read or write while it is null throws a
     * NullPointerException.
     */
    private static SharedPreferences mSharedPref;
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String ID = "id";
    /**
     * The stored key text is "login_sucess", so saved values are only found while this exact
     * string is kept.
     */
    public static final String LOGIN_SUCCESS = "login_sucess";
    public static final String CUST_TYPE = "cust_type";
    public static final String DOB = "dob";
    public static final String ANNIVERSARY = "anniversary";
    public static final String IS_REGISTERED = "is_registered";
    public static final String ADDRESS_LINE1 = "address_line1";
    public static final String ADDRESS_LINE2 = "address_line2";
    public static final String LAT = "lat";
    public static final String LANG = "lang";
    public static final String IS_SERVICABLE = "is_servicable";
    public static final String STORE_ID = "store_id";
    public static final String SELECTED_ORDERTYPE = "selected_ordertype";
    public static final int LINE_SPACING = 30;

    private SharedPref() {

    }

    public static void init(Context context) {
        // Only the first call opens the file; later calls keep the existing instance whatever
        // Context they pass.
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(context.getPackageName(),
                    Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    public static void write(String key, String value) {

        // Any exception here, including a NullPointerException before init, is printed and
        // swallowed, so the caller gets no signal; the boolean and int writers have no such guard.
        try {
            SharedPreferences.Editor editor = mSharedPref.edit();
            editor.putString(key, value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * getInt throws ClassCastException if the key holds a value of another type, such as a string
     * written by the other overload.
     */
    public static Integer read(String key, int defValue) {
        return mSharedPref.getInt(key, defValue);
    }

    /**
     * The Integer is unboxed for putInt, so passing null throws a NullPointerException.
     */
    public static void write(String key, Integer value) {
        mSharedPref.edit().putInt(key, value).commit();
    }

    /**
     * Removes every key in the file, not only those declared in this class.
     */
    public static void clearAll() {
        final SharedPreferences.Editor editor = mSharedPref.edit();
        editor.clear();
        editor.commit();
    }

    public static void onDestroy() {

        if (mSharedPref != null) {
            mSharedPref = null;
        }
    }
}
