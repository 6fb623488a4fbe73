package app.ui.callback

/**
 * Actions wait in pending until drain runs them; lock guards both closed and pending.
 */
class ActionQueue(executor: TaskExecutor, scope: TaskScope?) {

    val lock = Any()
    var closed = false
    val pending = mutableListOf<() -> Unit>()

    var onDrain: (() -> Unit)? = null

    // Marks the queue closed, then runs and clears every pending action under the lock.
    fun drain() {
        synchronized(lock) {
            closed = true
            
            pending.forEach { action -> action() }

            pending.clear()
        }
    }
}
