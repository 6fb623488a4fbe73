package app.autofix

/** The auto fix closed without an answer: its screen goes back. */
object AutoFixAction : AutoFixSubmitParams()
