package app.crash

/** Reports a non-fatal error, as the view models do when an action fails. */
fun CrashReporter.report(throwable: Throwable) = recordException(throwable)
