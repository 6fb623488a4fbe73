// R8's name for kotlinx.coroutines.flow.catch, called as a static function of FlowKt.
package ug

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** The flow, with action run on its failure instead of the failure reaching the collector. */
fun <T> u_2(flow: Flow<T>, action: suspend FlowCollector<T>.(cause: Throwable) -> Unit): Flow<T> =
    flow.catch(action)
