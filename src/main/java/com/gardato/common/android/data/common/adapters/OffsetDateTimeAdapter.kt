/*
 * Lets Moshi read and write OffsetDateTime as ISO offset date-time strings; null maps to null both
 * ways, and toString emits a form that parse accepts back.
 */
package com.gardato.common.android.data.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.OffsetDateTime

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String?): OffsetDateTime? {
        return value?.let {
            OffsetDateTime.parse(it)
        }
    }

    @ToJson
    fun toJson(dateTime: OffsetDateTime?): String? {
        return dateTime?.toString()
    }
}
