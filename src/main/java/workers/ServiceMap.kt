package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * WorkManager's worker factory: each worker class maps to the provider of the factory that
 * builds it with its dependencies. A class that is not in the map is left to WorkManager's
 * default factory.
 */
class ServiceMap(private val workers: Map<Any, Any>) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val entry = workers.entries.firstOrNull { (it.key as Class<*>).name == workerClassName } ?: return null
        val factory = (entry.value as Provider<*>).get() as WorkerAssistedFactory
        return factory.create(appContext, workerParameters)
    }
}
