package reporting

import app.crash.CrashReporter

/** Reports the errors that a screen handles to the crash reporter, as non-fatal ones. */
class ErrorReporter(private val crashReporter: CrashReporter) {
    fun logException(throwable: Throwable) {
        crashReporter.recordException(throwable)
    }
}
