package handlers

import android.app.Application
import app.di.AppComponent2
import app.util.CoroutineFanOut
import app.util.NoOpCacheListener
import app.util.ProfileInstallerCallbacks
import dagger.hilt.android.internal.managers.ComponentSupplier
import database.DatabaseModule
import lockers.LockersModule

/**
 * Supplies the application's component to Hilt's component manager: [component] 24 is the
 * singleton component, built with the application's context and the modules it holds.
 */
class SuspendHandler(private val application: Application, private val component: Int) : ComponentSupplier {

    override fun get(): Any = when (component) {
        24 -> AppComponent2(
            m.a_2(application),
            ProfileInstallerCallbacks(),
            DatabaseModule(),
            LockersModule(),
            CoroutineFanOut(),
            NoOpCacheListener(),
            ProfileInstallerCallbacks(),
            DatabaseModule(),
            NoOpCacheListener(),
        )
        else -> throw AssertionError(component)
    }
}
