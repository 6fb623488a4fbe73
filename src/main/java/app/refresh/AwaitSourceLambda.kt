package app.refresh

import ble.peripheral.ErrorSource
import ble.peripheral.Peripheral
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends on the source's [Peripheral] until its `await()` returns.
 */
internal class AwaitSourceLambda(
    private val source: ErrorSource
) : suspend (CoroutineScope) -> Unit {

    /**
     * Throws ClassCastException when the source's scope is not a Peripheral; the scope argument is
     * unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (source.scope as Peripheral).await()
    }
}
