/*
 * Lets Moshi read and write LocalDateTime as ISO local date-time strings with no zone or offset;
 * null maps to null in both directions, and a malformed string makes parsing throw.
 */
package com.gardato.common.android.data.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeJsonAdapter {
    @FromJson
    fun fromJson(value: String?): LocalDateTime? {
        return value?.let {
            LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime?): String? {
        return dateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
}
