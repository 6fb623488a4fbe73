// R8's name for kotlinx.coroutines.flow.onStart, called as a static function of FlowKt.
package ug

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/** The flow, running action before it starts to be collected. */
fun <T> r_2(action: suspend FlowCollector<T>.() -> Unit, flow: Flow<T>): Flow<T> =
    flow.onStart(action)
