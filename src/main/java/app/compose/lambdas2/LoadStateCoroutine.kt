/*
 * Runs one load pass. It converts the input into the holder's state and publishes a fresh
 * executor. It then drives a copy of the state through r0_2.b with a timeout and returns that copy
 * with a reason code.
 */
package app.compose.lambdas2

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import app.compose.lambdas2.d_2
import app.compose.lambdas2.e_2
import app.compose.lambdas2.j_2
import app.compose.lambdas2.l_2
import app.compose.lambdas2.o_2
import app.compose.lambdas2.r0_2
import app.compose.lambdas2.t_2

class LoadStateCoroutine(
	val owner: d_2,
	val input: Any?,
	val scope: j_2,
	val timeoutMillis: Long,
	val block: ((d_2) -> Unit)?
) {

	suspend fun run(): l_2 {
		val holder = owner
		val inputValue = input
		val executor = scope
		val block = block
		try {
			holder.c.H = holder.a.a.invoke(inputValue) as t_2
			executor.g().also { newExecutor ->
				holder.e.value = newExecutor
				holder.d.value = true }
			val state: o_2 = holder.c
			// Long.MIN_VALUE goes into the fifth field of the copy, and every other field is taken
			// from the holder's state.
			val eventState = o_2(
				state.F,
				state.G.value,
				e_2.e(state.H),
				state.I,
				Long.MIN_VALUE,
				state.K
			)
			val changed = Ref.BooleanRef()
			val onChange = StateUpdateLambda(holder, eventState, block, changed)
			// StateUpdateLambda sets the changed flag whenever it replaces the value.
			r0_2.b(eventState, executor, timeoutMillis, onChange)
			// 1 when the value had to be adjusted on the way, else 2
			val reason = if (!changed.element) 2 else 1
			// d_2.b(holder) runs both on success and on cancellation, before the cancellation is
			// rethrown.
			d_2.b(holder)
			return l_2(eventState, reason)
		} catch (cancellation: CancellationException) {
			d_2.b(holder)
			throw cancellation
		}
	}}
