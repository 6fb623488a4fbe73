package app.coroutines3

import java.time.format.DateTimeFormatter

/**
 * The preferences store with the formatter used for the date-times saved in it.
 */
class DateTimeFormatterHolder(
    val store: Any
) {
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
}
