package app.refresh

import ble.peripheral.ErrorSource
import ble.peripheral.InvokeLambda
import ble.peripheral.ListenerDispatcher
import ble.peripheral.Peripheral
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import metrics.trace.N_2
import metrics.trace.x0_2
import sa.o_2

/**
 * Makes sure the [Peripheral]'s listener loop is running and waits on it.
 *
 * Under the state's lock the stored listener is reused while its job is
 * still active; otherwise a new child job and scope are built, an
 * [InvokeLambda] is started in that scope and the pair is stored on the
 * state. The listener's handle is then awaited outside the lock.
 */
internal class RefreshCacheLambda(
    private val source: ErrorSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = (source.scope as Peripheral).listenerState
        val coroutineContext = state.coroutineContext
        val lock = state.lock

        // Choosing and storing the listener under one lock lets concurrent callers share a single
        // listener instead of each starting its own.
        val loop = lock.withLock {
            val lastLive = state.listener
                ?.takeIf { listener -> listener.first.b() }

            if (lastLive == null) {
                // Build a fresh listener job and scope, start the listener
                // loop in it and store both on the state.
                val parent = N_2.S(coroutineContext)
                val listenerJob = x0_2(parent)
                val listenerScope =
                    CoroutineScope(coroutineContext + listenerJob + ListenerDispatcher.dispatcher)
                val handle = o_2.H(listenerScope, null, null, InvokeLambda(state, listenerScope), 3)
                val listener = Pair(listenerJob, handle)
                // Stored before the lock is released, so the next caller finds this pair and
                // reuses it while its job passes the check.
                state.listener = listener
                listener.second
            } else {
                lastLive.second
            }
        }

        // Awaited after the lock is released, so other callers are not blocked on the lock while
        // this one suspends.
        loop.M()
    }
}
