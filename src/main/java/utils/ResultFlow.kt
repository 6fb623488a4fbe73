package utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One value: [block]'s result, or its failure. */
fun <T> resultFlow(block: suspend () -> T): Flow<Result<T>> = flow {
    emit(
        try {
            Result.success(block())
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Result.failure(e)
        }
    )
}
