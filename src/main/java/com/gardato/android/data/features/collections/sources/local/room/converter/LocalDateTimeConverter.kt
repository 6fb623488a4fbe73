/*
 * Stores LocalDateTime in Room as its ISO-8601 text and parses that text back; null stays null.
 */
package com.gardato.android.data.features.collections.sources.local.room.converter

import androidx.room.TypeConverter
import java.time.LocalDateTime

class LocalDateTimeConverter{

    @TypeConverter
    fun toDate(dateString: String?): LocalDateTime? {
        return if (dateString == null) {
            null
        } else {
            // Text not in ISO local date-time form makes parse throw DateTimeParseException.
            LocalDateTime.parse(dateString)
        }
    }

    @TypeConverter
    fun toDateString(date: LocalDateTime?): String? {
        return date?.toString()
    }
}
