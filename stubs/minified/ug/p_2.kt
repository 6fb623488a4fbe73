// R8's name for kotlinx.coroutines.flow.onCompletion, called as a static function of FlowKt.
package ug

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** The flow, running action when it completes, fails or is cancelled (cause null on success). */
fun <T> p_2(flow: Flow<T>, action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit): Flow<T> =
    flow.onCompletion(action)
