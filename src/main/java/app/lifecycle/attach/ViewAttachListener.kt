/*
 * Tracks one view's window attachment and a cached per-view ViewLifecycleState. relaunchJob
 * schedules on the main dispatcher the same teardown that detaching runs directly: cancel the
 * owner's job, then pass its current state and the owner itself to its lifecycle's c. Attaching
 * marks the listener attached and registers the owner's registration.
 */
package app.lifecycle.attach

import android.os.Looper
import android.view.View
import app.attach2.AttachRegistrar
import androidx.lifecycle.C_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewAttachListener(val view: View) : View.OnAttachStateChangeListener {

    var job: Job? = null
    var cachedState: ViewLifecycleState? = null
    var attached = false
    var owner: AttachedObserver? = null

    @Synchronized
    fun relaunchJob() {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main.immediate, block = ViewJobCleanupLambda(this)::invoke)
        cachedState = null
    }

    @Synchronized
    fun getOrCreateState(): ViewLifecycleState {
        val cached = cachedState
        // The attached flag is consumed here, so one attach allows at most one reuse of the cached
        // state; a call off the main thread always builds a fresh state.
        if (cached != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            return cached
        }
        job?.cancel()
        job = null
        val fresh = ViewLifecycleState(view)
        cachedState = fresh
        return fresh
    }

    override fun onViewAttachedToWindow(v: View) {
        owner?.let {
            attached = true
            (it.registrar as AttachRegistrar).register(it.registration)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        owner?.let {
            it.job.cancel()
            val lifecycle = it.lifecycle
            val current = it.currentState
            if (current is C_2) {
                lifecycle.c(current)
            }
            lifecycle.c(it)
        }
    }
}
