/*
 * Maps Date to and from epoch milliseconds for Room, so 1000 becomes one second past the epoch;
 * null stays null.
 */
package com.gardato.android.data.features.collections.sources.local.room.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
