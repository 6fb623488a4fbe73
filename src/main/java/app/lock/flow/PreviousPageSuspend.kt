/*
 * Scrolls back one page unless already on the first one.
 */
package app.lock.flow

import metrics.trace.J_2

suspend fun PreviousPageSuspend(coroutineScope: J_2, lockFlow: LockFlow) {
    if (lockFlow.currentIndex() - 1 >= 0) lockFlow.scrollTo(lockFlow.currentIndex() - 1)
}
