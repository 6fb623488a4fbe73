package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker with the dependencies that the component holds for it. */
fun interface WorkerAssistedFactory {
    fun create(context: Context, params: WorkerParameters): ListenableWorker
}
