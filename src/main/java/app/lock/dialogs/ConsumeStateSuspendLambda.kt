/*
 * Suspend block that ignores its coroutine scope and hands the LoadMore object to the stored
 * consumer.
 */
package app.lock.dialogs

import app.feature.state.LoadMore
import kotlinx.coroutines.CoroutineScope

private class ConsumeStateSuspendLambda(
    private val block: (LoadMore) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        block(LoadMore)
    }
}
