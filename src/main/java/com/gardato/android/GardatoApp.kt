/*
 * Sets up the application process in three stages. When the base context is attached, it tries to
 * swap that context's Resources for a PreservingResources wrapper, then installs MultiDex on VMs
 * that lack native support. On create, initialize() reads the dependency graph from
 * componentManager and builds nine AppInitializer objects, pairing three worker classes with
 * providers in a map. onCreate() then runs each held initializer with the app. The initialized
 * flag keeps the graph from being read and the holder from being rebuilt more than once.
 */
package com.gardato.android

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import collect.ObjectMap
import collect.SplashFlowAction
import com.gardato.android.data.features.nps.workers.ConfirmNpsReviewShownWorker
import com.gardato.android.data.features.nps.workers.SendNpsResponseWorker
import com.gardato.auth.data.login.workers.LogOutWorker
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppComponent2 as AppComponent
import handlers.SuspendHandler
import dagger.internal.Preconditions.checkNotNullFromProvides as checkProvidesNotNull
import initialization.AppInitializer
import initialization.InitializerHolder
import java.io.File
import java.lang.reflect.Field
import locale.LocaleProvider
import multidex.MultiDexInstaller
import registry.WorkerRegistry
import resources.PreservingResources
import startup.ComponentInitializer
import startup.NoOpInitializer
import startup.OneSignalInitializer
import startup.SdkInitializer
import startup.ZendeskInitializer
import support.findResourcesField
import workers.ServiceMap

class GardatoApp : Application(), GeneratedComponentManager<Any> {

    /**
     * Assigned only inside initialize(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initializers: InitializerHolder

    private var initialized = false

    /**
     * Single source of the graph: both initialize() and generatedComponent() read from it.
     */
    val componentManager = ApplicationComponentManager(SuspendHandler(this, 24))

    /**
     * Only the first call builds the initializers, but every call reaches super.onCreate().
     */
    fun initialize() {
        if (!initialized) {
            initialized = true
            // Throws ClassCastException if the graph is not an AppComponent.
            val graph = componentManager.generatedComponent() as AppComponent

            val componentInitializer = ComponentInitializer(graph.usersApiBaseUrl())
            val sdkInitializer = SdkInitializer(2)
            val sdkInitializer2 = SdkInitializer(1)
            val oneSignalInitializer = OneSignalInitializer()
            val sdkInitializer3 = SdkInitializer(3)

            val contextHolder = graph.contextHolder
            val hiltWorkerFactoryContext = contextHolder.context
            // Fails fast on a null context before it is handed to the worker ComponentInitializer.
            checkProvidesNotNull(hiltWorkerFactoryContext)

            val hiltWorkerFactoryEntryPoint = graph.crashReporterProvider

            val hiltWorkerFactoryEntryPoint2 = graph.remoteConfigProvider

            val hiltWorkerFactoryEntryPoint3 = graph.languageProvider

            // Each worker class is checked against its provider before the map below pairs them.
            WorkerRegistry.checkEntry(SendNpsResponseWorker::class.java, hiltWorkerFactoryEntryPoint)
            WorkerRegistry.checkEntry(ConfirmNpsReviewShownWorker::class.java, hiltWorkerFactoryEntryPoint2)
            WorkerRegistry.checkEntry(LogOutWorker::class.java, hiltWorkerFactoryEntryPoint3)
            // The flat array alternates key and value, giving 3 entries: worker class to provider.
            val map = ObjectMap.create(
                3,
                arrayOf<Any>(
                    SendNpsResponseWorker::class.java, hiltWorkerFactoryEntryPoint,
                    ConfirmNpsReviewShownWorker::class.java, hiltWorkerFactoryEntryPoint2,
                    LogOutWorker::class.java, hiltWorkerFactoryEntryPoint3,
                ),
                null,
            )

            // This initializer receives the checked context plus the worker-to-provider map
            // wrapped in a ServiceMap.
            val componentInitializer2 = ComponentInitializer(
                hiltWorkerFactoryContext,
                ServiceMap(map)
            )

            val sdkInitializer4 = SdkInitializer(0)
            val zendeskInitializer = ZendeskInitializer()
            checkProvidesNotNull(contextHolder.context)

            // Six initializers are passed directly and three more are spread from the array, nine
            // in total, in this argument order.
            val initializerList = SplashFlowAction.of(
                componentInitializer, sdkInitializer, sdkInitializer2, oneSignalInitializer,
                sdkInitializer3, componentInitializer2,
                *arrayOf<AppInitializer>(sdkInitializer4, zendeskInitializer, NoOpInitializer()),
            )

            initializers = InitializerHolder(initializerList)
        }
        super.onCreate()
    }

    /**
     * The resource swap is wrapped in a catch-all, so any reflection failure leaves the original
     * Resources in place and start-up continues.
     */
    override fun attachBaseContext(base: Context) {
        try {
            val ctx = base.resources
            val provider = LocaleProvider.repository
            val new = PreservingResources(ctx, provider)
            var field: Field
            val clazz = base.javaClass
            try {
                // getDeclaredField only sees fields declared on the exact runtime class, so a miss
                // falls back to searching from the superclass.
                field = clazz.getDeclaredField("mResources")
            } catch (e: NoSuchFieldException) {
                val superClazz = clazz.superclass
                if (superClazz != null) {
                    field = findResourcesField(superClazz)
                } else {
                    // With no superclass left to search, the exception goes to the outer catch and
                    // the swap is skipped.
                    throw e
                }
            }
            // Access is opened only for the write and closed again straight after.
            field.isAccessible = true
            field.set(base, new)
            field.isAccessible = false
        } catch (e: Exception) {
            // Replacing the context's resources is best-effort.
        }
        // This must run before applicationInfo is read below, because that getter delegates to the
        // attached base context.
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // A RuntimeException here is treated as a test context and turned into null rather
                // than failing.
                val info: ApplicationInfo? = try {
                    applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e,
                    )
                    null
                }
                if (info == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.",
                    )
                    // Returning here skips both the install and the "install done" log.
                    return
                }
                // Installs from the APK at sourceDir, using dataDir as the app's data directory.
                MultiDexInstaller.install(this, File(info.sourceDir), File(info.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any install failure aborts start-up; only the cause's message is carried into
                // the new exception.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    /**
     * Meets the GeneratedComponentManager contract by delegating to componentManager.
     */
    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    /**
     * initialize() must come first because it assigns initializers; the cast throws
     * ClassCastException if the holder's collection is not a Set.
     */
    override fun onCreate() {
        initialize()
        (initializers.initializers as Set<AppInitializer>).forEach { initializer ->
            initializer.initialize(this)
        }
    }
}
