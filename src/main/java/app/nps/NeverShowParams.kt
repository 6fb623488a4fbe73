package app.nps

/** Whether the NPS survey is never to be shown again. */
data class NeverShowParams(val neverShowAgain: Boolean)
