package app.ui.support

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/** The time to the minute (seconds dropped), so minute counts between two times come out whole. */
fun LocalDateTime.normalizeDateTime(): LocalDateTime = truncatedTo(ChronoUnit.MINUTES)
