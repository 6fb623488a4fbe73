/*
 * Handles one result from r0_2's update loop. It refreshes the holder, lets d_2.a compute a
 * replacement value and writes any change to both the holder's state and the copy. The callback
 * runs in both cases, before result.a().
 */
package app.compose.lambdas2

import a0.d1_2
import kotlin.jvm.internal.Ref
import app.compose.lambdas2.d_2
import app.compose.lambdas2.m_2
import app.compose.lambdas2.o_2
import app.compose.lambdas2.r0_2

class StateUpdateLambda(
	val h: d_2,
	val state: o_2,
	val onChange: ((d_2) -> Unit)?,
    val changed: Ref.BooleanRef
) : Function1<m_2, Unit> {

    override fun invoke(result: m_2) {
        r0_2.h(result, h.c)
        val param: d1_2 = result.e
        val newState: Any? = d_2.a(h, param.value)
        // The comparison uses equals, so an equal but distinct value counts as unchanged and does
        // not set the flag.
        if (newState != param.value) {
            h.c.G.value = newState
            state.G.value = newState
            onChange?.invoke(h)
            result.a()
            changed.element = true
        } else {
            onChange?.invoke(h)
        }
    }
}
