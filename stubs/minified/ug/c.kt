// R8's names for kotlinx.coroutines.flow.MutableStateFlow (c) and its value's setter (j).
package ug

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow that starts with value. */
fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

/** Sets the flow's value. */
fun <T> MutableStateFlow<T>.j(value: T) {
    this.value = value
}
