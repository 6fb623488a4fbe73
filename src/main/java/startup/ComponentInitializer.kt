package startup

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import authconfig.AuthConfig
import initialization.AppInitializer
import workers.ServiceMap

/**
 * Sets up the app's own components at start: the sign-in configuration with the users API's
 * base URL, or WorkManager with the worker factory that builds the app's workers.
 */
class ComponentInitializer private constructor(
    private val usersApiBaseUrl: String?,
    private val context: Context?,
    private val workerFactory: ServiceMap?,
) : AppInitializer {

    constructor(usersApiBaseUrl: String) : this(usersApiBaseUrl, null, null)

    constructor(context: Context, workerFactory: ServiceMap) : this(null, context, workerFactory)

    override fun initialize(application: Application) {
        if (usersApiBaseUrl != null) {
            AuthConfig.configure(usersApiBaseUrl)
        }
        if (workerFactory != null) {
            WorkManager.initialize(context!!, Configuration.Builder().setWorkerFactory(workerFactory).build())
        }
    }
}
