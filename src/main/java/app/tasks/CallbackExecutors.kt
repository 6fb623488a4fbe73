package app.tasks

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

/** Executors that task callbacks run on. */
object CallbackExecutors {
    /** Runs callbacks on the main thread. */
    val main: Executor = TaskExecutors.MAIN_THREAD
}

/** Calls listener on executor with the task's result once it succeeds. */
fun <T> Task<T>.addSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> =
    addOnSuccessListener(executor, listener)
