/*
 * Derives a value from a StateHolder's current value each time it is invoked, with kind choosing
 * the derivation, so the result follows whatever the holder contains at call time.
 */
package ui.compose.screens

import geometry.Offset
import kotlin.jvm.internal.Lambda
import lazylayout.LazyLayoutItems
import navigation.BackStackEntry
import runtime.StateHolder
import selection.SelectionMagnifier
import values.ObservedValue

class StateSupplier(val state: StateHolder, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 2 reads the value as a Boolean; the other kinds test whether the number is positive, so
     * 0.5f gives true while 0 or -1 gives false.
     */
    fun invokeBoolean(): Boolean {
        val result = false
        return when (kind) {
            2 -> {
                val value = state.value as Boolean
                value
            }
            6 -> (state.value as Number).toFloat() > 0.0f || result
            else -> (state.value as Number).toFloat() > 0.0f || result
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ItemsProvider(state.value as (Any?) -> Unit)
            1 -> (state.value as () -> Any?).invoke() as LazyLayoutItems?
            2 -> invokeBoolean()
            // Both kinds rebuild an Offset from the packed value held in the state.
            3, 4 -> {
                val offset: Long
                when (kind) {
                    3 -> offset = (state.value as Offset).packedValue
                    else -> {
                        val converter = SelectionMagnifier.unspecifiedSafeOffsetVectorConverter
                        offset = (state.value as Offset).packedValue
                    }
                }
                Offset(offset)
            }
            5 -> state.value as ObservedValue?
            6 -> invokeBoolean()
            7 -> invokeBoolean()
            else -> {
                // Keeps, in their original order, the back stack entries whose destination uses
                // the navigator named composable, and returns a new list on each call; an item
                // that is not a BackStackEntry fails the cast.
                val list = state.value as List<*>
                val result = ArrayList<Any?>()
                for (item in list) {
                    if ((item as BackStackEntry).destination.navigatorName == "composable") {
                        result.add(item)
                    }
                }
                result
            }
        }
    }

}
