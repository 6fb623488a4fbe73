// R8's name for kotlinx.coroutines.flow.MutableSharedFlow.
package ug

typealias i0_2 = kotlinx.coroutines.flow.MutableSharedFlow<*>
