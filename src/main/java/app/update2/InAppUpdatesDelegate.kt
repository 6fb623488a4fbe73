/*
 * Lazily builds one InAppUpdateObserver and serves it as a read-only delegate property of
 * SplashFragment. The first read creates the observer from the scoped app update manager and
 * caches it. Later reads return the cached one until the adapter attached to each view lifecycle
 * clears it. A second adapter on the fragment's own lifecycle forwards callbacks a and e to
 * whatever observer is cached at that moment.
 */
package app.update2

import androidx.lifecycle.a
import androidx.lifecycle.b
import androidx.lifecycle.t_2
import app.di.ScopedProvider
import com.gardato.android.presentation.features.splash.SplashFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class InAppUpdatesDelegate(
    val fragment: androidx.fragment.app.A_2,
    private val inAppUpdatesFactory: InAppUpdatesFactory,
    private val onError: (() -> Unit) -> Unit,
) : ReadOnlyProperty<SplashFragment, InAppUpdateObserver> {

    var updateObserver: InAppUpdateObserver? = null

    override fun getValue(thisRef: SplashFragment, property: KProperty<*>): InAppUpdateObserver {
        return updateObserver ?: run {
            val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
            check(viewLifecycle.b() >= t_2.INITIALIZED) {
                "Should not attempt to get in app updates before on create"
            }
            val activity = thisRef.requireActivity()
            // The factory is cast to ScopedProvider, so a factory of another type throws
            // ClassCastException on the first read.
            val provider = inAppUpdatesFactory as ScopedProvider
            InAppUpdateObserver(
                provider.component.providers.appUpdateManager(),
                activity,
                thisRef.lifecycle,
                noOpCallback,
                onError,
            ).also { updateObserver = it }
        }
    }

    val fragmentObserver = LifecycleObserverAdapter(this, 0)
    private val noOpCallback = NoOpCallbackLambda.noOp

    init {
        // Registered at construction, this adapter does nothing for a or e while no observer is
        // cached yet.
        fragment.lifecycle.a(LifecycleObserverAdapter(this, 1))
    }
}
