package app.helpers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/** A flow that runs [block] when collected and emits its result once. */
fun <T> createCallbackFlow(block: suspend () -> T): Flow<T> = block.asFlow()
