package app.helpers

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The date and time as the collection's detail shows them, e.g. "5 mar 2025 | 14:30" (device locale). */
fun LocalDateTime.formatDateTime(): String = format(DateTimeFormatter.ofPattern("d LLL y | HH:mm"))
