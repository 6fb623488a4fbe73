// R8's name for kotlinx.coroutines.flow.asStateFlow, called as a static function of FlowKt.
package ug

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The flow, read-only. */
fun <T> e0_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
