/*
 * When invoked, builds a LifecycleObserver from the six callbacks and registers it on the owner's
 * lifecycle through a. It then returns a LifecycleDisposable holding that same owner and observer.
 * The S_2 argument is never read.
 */
package app.gardato.dialog

import a0.S_2
import androidx.lifecycle.D_2

class LifecycleObserverEffect(
    val owner: D_2,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onPause: () -> Unit,
    val onResume: () -> Unit,
    val onCreate: () -> Unit,
    val onDestroy: () -> Unit,
) : (S_2) -> Any {

    override fun invoke(p1: S_2): Any {

        val lifecycleObserver = LifecycleObserver(
            onStart, onStop, onPause,
            onResume, onCreate, onDestroy
        )

        owner.lifecycle.a(lifecycleObserver)

        return LifecycleDisposable(owner, lifecycleObserver, 0)
    }
}
