/*
 * Bridges a completed task to a suspended coroutine, choosing how to resume by kind. Kinds 0 and 1
 * cast the continuation to CancellableContinuation, so they need one.
 */
package app.settings

import app.crash.CrashReporter
import app.crash.record
import app.tasks.CompleteListener
import com.google.android.gms.tasks.Task as PendingDynamicLinkTask
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class OnCompleteContinuation(
    private val kind: Int,
    private val continuation: Continuation<Any?>
) : CompleteListener {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 0 ignores the task's result and exception and resumes with Unit.
            0 -> {
                val c = continuation as CancellableContinuation<Any?>
                c.resumeWith(Result.success(Unit))
            }

            // Kind 1 checks the exception first, so a failure is reported before cancellation or
            // success are considered.
            1 -> {
                val c = continuation as CancellableContinuation<Any?>
                val exception = task.exception
                if (exception == null) {
                    // A cancelled task cancels the coroutine instead of resuming it.
                    if ((task as PendingDynamicLinkTask).isCancelled) {
                        c.cancel(null)
                    } else {
                        c.resumeWith(Result.success(task.result))
                    }
                } else {
                    c.resumeWith(Result.failure(exception))
                }
            }

            else -> try {
                if (task.isSuccessful) {
                    val result = task.result as String?
                    if (result != null) {
                        continuation.resumeWith(Result.success(result))
                    } else {
                        throw RuntimeException(
                            "Couldn't obtain Firebase push token from successful task"
                        )
                    }
                } else {
                    throw RuntimeException(
                        "Unsuccessful task for obtaining Firebase push token",
                        task.exception
                    )
                }
            } catch (e: Throwable) {
                val c = Cc.g_2.c().b(CrashReporter::class.java) as CrashReporter?
                c ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                c.record(e)
                continuation.resumeWith(Result.failure(e))
            }
        }
    }
}
