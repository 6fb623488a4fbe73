/*
 * Moshi adapter that maps JSON timestamps to LocalDateTime in the device's default zone, and back
 * to UTC for output.
 */
package com.gardato.android.data.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import dateformat.FormatterConfig
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateTimeJsonAdapter {

    /**
     * The formatter is built from FormatterConfig.INSTANCE on first use, then reused.
     */
    private val formatter = lazy(FormatterConfig.INSTANCE)

    @FromJson
    fun fromJson(value: String?): LocalDateTime? = value?.let {
        // A zoned parse is shifted to the system zone. On a parse failure it retries as ISO local
        // date-time, and a failure there propagates, because the sibling catch does not cover it.
        try {
            ZonedDateTime.parse(value, formatter.value)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: DateTimeParseException) {
            LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } catch (e: Exception) {
            null
        }
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime?): String? = try {
        dateTime?.let {
            ZonedDateTime.of(dateTime, ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC.normalized())
                .format(formatter.value)
        }
    } catch (e: DateTimeParseException) {
        dateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
}
