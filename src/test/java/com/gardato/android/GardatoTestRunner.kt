package com.gardato.android

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.server.BackendServer

/**
 * Robolectric, with the backend stand-in started before the app: the app reads its base URL
 * from the gardato.baseUrl setting, Remote Config fetches its values from remoteconfig.url, the
 * place search asks places.url, and the JVM trusts the stand-in's certificate. The stand-in is
 * loaded outside Robolectric's sandbox, so that tests and app see the same server. The phone's keystore is TestKeyStore.
 */
class GardatoTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = GardatoTestLifecycle::class.java

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server")
            .doNotAcquireClass(TestKeyStore::class.java.name)
            .doNotAcquireClass(GardatoTestRunner::class.java.name)
            .build()

    companion object {
        /**
         * The app's first crash while a test runs, which fails the test (see GardatoTestLifecycle);
         * the runner's class is shared with the sandbox, so that both see it.
         */
        @JvmField @Volatile
        var crash: Throwable? = null

        /**
         * The app's crash reporter hands an app crash on to this default handler, which shows and
         * keeps it, instead of ending the JVM. A library's task left from an earlier test that asks
         * for the app's package between two tests, when Robolectric has none, is no app crash: a
         * phone always has the app's own package.
         */
        @JvmField
        val handler = Thread.UncaughtExceptionHandler { thread, error ->
            System.err.println("The app crashed in thread ${thread.name}:")
            error.printStackTrace()
            val ownPackageMissing = generateSequence(error) { it.cause }
                .any { it.javaClass.name == "android.content.pm.PackageManager\$NameNotFoundException" && it.message == "com.gardato.android" }
            if (crash == null && !ownPackageMissing) crash = AssertionError("The app crashed in thread ${thread.name}", error)
        }

        init {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            TestKeyStore.install()
            val baseUrl = BackendServer.start()
            BackendServer.trustByDefault()
            System.setProperty("gardato.baseUrl", baseUrl)
            System.setProperty("remoteconfig.url", baseUrl + "remote-config")
            System.setProperty("places.url", baseUrl + "places")
        }
    }
}
