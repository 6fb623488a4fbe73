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

        init {
            // The app's crash reporter hands an app crash on to the default handler, which shows and
            // keeps it, instead of ending the JVM.
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("The app crashed in thread ${thread.name}:")
                error.printStackTrace()
                if (crash == null) crash = AssertionError("The app crashed in thread ${thread.name}", error)
            }
            TestKeyStore.install()
            val baseUrl = BackendServer.start()
            BackendServer.trustByDefault()
            System.setProperty("gardato.baseUrl", baseUrl)
            System.setProperty("remoteconfig.url", baseUrl + "remote-config")
            System.setProperty("places.url", baseUrl + "places")
        }
    }
}
