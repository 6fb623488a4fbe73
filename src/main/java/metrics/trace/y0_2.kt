/*
 * Base for objects bound to the job in the lateinit job field, which must be assigned before a()
 * or toString run. a() detaches this object from that job's state using compare-and-set loops that
 * retry while the observed value is unchanged.
 */
package metrics.trace

abstract class y0_2 : wg.k_2(), r0_2, b0_2, o0_2 {
    lateinit var job: E0_2

    final override fun d(): I0_2? = null

    open fun getParent(): v0_2 = k()

    fun k(): E0_2 = job

    final override fun a() {
        val parent = k()
        while (true) {
            val state = parent.W()
            if (state !is y0_2) {
                // The job still holds a node list: unlink this node from it
                if (state is o0_2 && state.d() != null) {
                    while (true) {
                        val next = h()
                        if (next is wg.r_2) {
                            next.a
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as wg.k_2
                        val removedUpdater = wg.k_2.H
                        // An r_2 wrapping nextNode is cached in its H field and reused.
                        var removed = removedUpdater.get(nextNode) as wg.r_2?
                        if (removed == null) {
                            removed = wg.r_2(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        // If the compare-and-set fails and this node's next has since changed, the
                        // inner loop ends and the walk restarts from h().
                        do {
                            val nextUpdater = wg.k_2.F
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // The state is a different y0_2, so it is left unchanged.
            if (state !== this) {
                break
            }

            // This node is the job's only state: replace it with the empty state
            val empty = N_2.j
            // Retries while the job still shows this node; once another thread has changed it, the
            // outer loop rereads W().
            do {
                val stateUpdater = E0_2.F
                if (stateUpdater.compareAndSet(parent, state, empty)) {
                    return
                }
            } while (stateUpdater.get(parent) === state)
        }
    }

    final override fun b(): Boolean = true

    final override fun toString(): String = "${javaClass.simpleName}@${N_2.R(this)}[job@${N_2.R(k())}]"
}
