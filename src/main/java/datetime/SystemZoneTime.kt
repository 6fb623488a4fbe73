package datetime

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Reads this date-time as UTC and returns the same instant in the system zone.
 */
fun LocalDateTime.toSystemZoneTime(): LocalDateTime =
    atZone(ZoneOffset.UTC)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()
