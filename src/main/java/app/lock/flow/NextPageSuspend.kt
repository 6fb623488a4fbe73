/*
 * Scrolls forward one page unless already on the last one.
 */
package app.lock.flow

import metrics.trace.J_2

suspend fun NextPageSuspend(coroutineScope: J_2, lockFlow: LockFlow) {
    if (lockFlow.currentIndex() + 1 < lockFlow.itemCount()) lockFlow.scrollTo(lockFlow.currentIndex() + 1)
}
