package app.measurement

import android.util.Log

/** Logs the failures that the app recovers from, so they are seen without ending the app. */
object AppLogger {
    private const val TAG = "Gardato"

    fun logError(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
