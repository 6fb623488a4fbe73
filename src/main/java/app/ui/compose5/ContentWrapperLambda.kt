/*
 * Wraps a call to EnvironmentEditor or EnvironmentList in a two-argument composable function that
 * holds the call's arguments. Each constructor fixes the id and the meaning of extra, and invoke
 * casts extra back to match. For id 0 extra is a second callback, and for id 1 it is a P1 host
 * state.
 */
package app.ui.compose5

import S.P1
import a0.n_2
import app.environmentedit.EnvironmentEditor
import app.environmentlist.EnvironmentList
import environment.EnvironmentUiModel
import environment.EnvironmentsUiState
import kotlin.jvm.internal.Lambda

class ContentWrapperLambda : Lambda<Unit>, Function2<n_2?, Int, Unit> {
	@JvmField
	val `$id`: Int

	@JvmField
	val state: Any?

	@JvmField
	val callback: (Any?) -> Unit

	@JvmField
	val extra: Any?

	@JvmField
	val flags: Int

	constructor(
		state: EnvironmentUiModel,
		callback: (Any?) -> Unit,
		secondCallback: (Any?) -> Unit,
		flags: Int
	) : super(2) {
		`$id` = 0
		this.state = state
		this.callback = callback
		this.extra = secondCallback
		this.flags = flags
	}

	constructor(
		state: EnvironmentsUiState,
		hostState: P1,
		callback: (Any?) -> Unit,
		flags: Int
	) : super(2) {
		`$id` = 1
		this.state = state
		this.extra = hostState
		this.callback = callback
		this.flags = flags
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: n_2?, changed: Int) {
		// Both calls pass flags with bit 0 set, so flags 6 is passed as 7.
		when (`$id`) {
			0 -> {
				EnvironmentEditor(state as EnvironmentUiModel, callback, extra as (Any?) -> Unit, composer, sc.b_2.u0(flags or 1))
			}
			else -> {
				EnvironmentList(state as EnvironmentsUiState, extra as P1, callback, composer, sc.b_2.u0(flags or 1))
			}
		}
	}
}
