package app.autofix

/** The link of the survey that tells of another incident at the box, for the screen to open. */
data class EventValue(val value: String) : AutoFixSubmitParams()
