// R8's name for kotlinx.coroutines.CoroutineDispatcher.
package metrics.trace

typealias D_2 = kotlinx.coroutines.CoroutineDispatcher
