package com.gardato.android

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Each test starts the app anew, as a new process would: the content providers of the manifest
 * are created at the start, as a phone creates them (Robolectric creates each only when it is
 * first queried), and the libraries' process-wide singletons that the app sets up at start
 * (WorkManager, Firebase) are cleared after each test. An app crash while a test runs fails it.
 */
class GardatoTestLifecycle : DefaultTestLifecycle() {
    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        GardatoTestRunner.crash = null
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
    }

    override fun afterTest(method: Method) {
        super.afterTest(method)
        val crash = GardatoTestRunner.crash
        // The test's WorkManager stops and is forgotten (WorkManager keeps its first instance for
        // the whole process otherwise), so that it runs no later test's work with this app's
        // session, and its database goes, as with a fresh install.
        WorkManagerImpl.getInstance()?.let { workManager ->
            (workManager.configuration.executor as? ExecutorService)?.shutdownNow()
            (workManager.configuration.taskExecutor as? ExecutorService)?.shutdownNow()
            workManager.workDatabase.close()
            RuntimeEnvironment.getApplication().deleteDatabase("androidx.work.workdb")
        }
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
        // The test's crash reporter goes with its app, so that what is left of it reports nothing
        // into a later test.
        Thread.setDefaultUncaughtExceptionHandler(GardatoTestRunner.handler)
        // An app crash in any thread fails the test, as the app would close on a phone.
        crash?.let { throw it }
    }
}
