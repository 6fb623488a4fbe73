package app.settings

import com.google.android.gms.tasks.Task

/**
 * True when the task completed by being cancelled.
 */
internal val Task<*>.isCancelled: Boolean
    get() = isCanceled
