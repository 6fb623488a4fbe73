package app.ui

/**
 * Runs [block] with [key] as the current mutator of [mutatorMutex]: registers a mutator with
 * [priority] for the job of this scope, holds the mutex while the block runs, and afterwards
 * clears the registered mutator and releases the mutex.
 *
 * @param priority the priority of the registered mutator
 * @param mutatorMutex the holder of the current mutator and of the mutex
 * @param key the value passed to [block]
 * @param block the suspending block to run while the mutex is locked
 */
internal suspend fun <T> metrics.trace.J_2.runScopedLocked(
    priority: B.u0_2,
    mutatorMutex: B.y0_2,
    key: Any,
    block: suspend (Any?) -> T
): T {
    // The !! throws when the lookup returns null, before any mutator is registered.
    val job = d0().p(rg.u0_2.F)!! as rg.v0_2

    // Register the mutator for the current job
    val owner = B.v0_2(priority, job)
    B.y0_2.a(mutatorMutex, owner)

    // Lock the mutex without an owner (may suspend)
    val mutex = mutatorMutex.b
    mutex.d(null)

    try {
        // Execute the supplied block while being in the locked state
        return block(key)
    } finally {
        // Clear the registered mutator unless another one has replaced it, then unlock
        val holder = mutatorMutex.a
        // Retries while compareAndSet fails yet owner is still read; stops once the holder holds
        // anything else.
        while (!holder.compareAndSet(owner, null) && holder.get() === owner) {
        }
        // In finally, so the mutex is released even when block throws.
        mutex.f(null)
    }
}
