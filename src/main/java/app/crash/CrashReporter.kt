package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports non-fatal errors to Crashlytics.
 */
typealias CrashReporter = FirebaseCrashlytics

fun CrashReporter.record(throwable: Throwable) = recordException(throwable)
