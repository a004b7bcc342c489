/*
 * Converts between a Date and its millisecond timestamp in both directions for Room, mapping null
 * to null each way.
 */
package com.melnolio.freshbasket.room.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
