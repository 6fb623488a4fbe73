// R8's name for com.google.android.gms.tasks.Tasks.
package ua

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object d_2 {
    @JvmStatic
    fun <T> p(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)
}
