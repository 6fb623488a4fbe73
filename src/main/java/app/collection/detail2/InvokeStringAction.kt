package app.collection.detail2

import collection.detail.CollectionResult
import collection.detail.OnDateSelected
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the date of an [OnDateSelected] result to [onResult].
 */
class InvokeStringAction(
    private val onResult: (String) -> Unit,
    private val action: CollectionResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other CollectionResult type throws ClassCastException here.
        onResult((action as OnDateSelected).date)
    }
}
