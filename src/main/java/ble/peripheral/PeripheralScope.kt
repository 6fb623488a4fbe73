/*
 * Carries the block that InvokeLambda runs, typed as a two-argument function, together with a
 * coroutine context, an optional listener and a reentrant lock.
 */
package ble.peripheral

import app.callbacks.BoundFunctionReference
import app.support.Listener
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext

class PeripheralScope(val coroutineContext: CoroutineContext, block: BoundFunctionReference) {
    var listener: Listener? = null
    val block: Function2<Any?, Any?, Any?> = block
    val lock: ReentrantLock = ReentrantLock()
}
