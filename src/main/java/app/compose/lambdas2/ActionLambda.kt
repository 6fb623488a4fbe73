/*
 * Bundles several unrelated callbacks into one Function0 and picks the action by id. Id 1 runs a
 * check-and-signal step inside invoke and returns true; every other id runs perform and returns
 * Unit. The four Any? slots hold whatever values each id needs and are cast at the point of use,
 * so a caller must pair each id with matching slot contents.
 */
package app.compose.lambdas2

import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.home.HomeViewModel
import environment.EnvironmentUiModel
import homestate.HomeViewState
import invitation.InvitationModel
import app.compose.lambdas2.L_2
import app.compose.lambdas2.M_2
import app.compose.lambdas2.s0_2

class ActionLambda: Function0<Any> {
	val id: Int
	val firstRowIndex: Any?
	val secondRowIndex: Any?
	val target: Any?
	val drawer: Any?
	constructor(firstValue: Number?, state: M_2, secondValue: Number?, config: L_2) {
		this.id = 0
		this.firstRowIndex = firstValue
		this.secondRowIndex = secondValue
		this.target = state
		this.drawer = config
	}
	constructor(firstRowIndex: Any?, secondRowIndex: Any?, target: Any?, drawer: Any?, id: Int) {
		this.id = id
		this.firstRowIndex = firstRowIndex
		this.secondRowIndex = secondRowIndex
		this.target = target
		this.drawer = drawer
	}
	override fun invoke(): Any {
		if (id == 1) {
			// When firstRowIndex.b() reports false, secondRowIndex.b() is called. The job signal
			// below is decided separately from this check.
			if (!(firstRowIndex as N.t0_2).b()) {
				(secondRowIndex as r0.p_2).b()
			}
			// The job is signalled only when Z0.r_2.a matches target.d against neither 7 nor 8,
			// and only when drawer returns a non-null job.
			if (!Z0.r_2.a((target as Z0.n_2).d, 7) && !Z0.r_2.a(target.d, 8)) {
				val job = (drawer as P.g_2).j()
				if (job != null) {
					(job as ug.i0_2).g(Unit)
				}
			}
			return true
		} else {
			perform()
			return Unit
		}
	}
	fun perform() {
		when (id) {
			0 -> {
				val state = target as M_2
				// Nothing is written when both values equal the stored F and G, so repeating the
				// same pair does nothing.
				if (firstRowIndex != state.F || secondRowIndex != state.G) {
					val config = drawer as L_2
					state.F = firstRowIndex
					state.G = secondRowIndex
					// J is rebuilt from config, state.H and the new pair before the N, K and L
					// flags change.
					state.J = s0_2(config, state.H, firstRowIndex, secondRowIndex, null)
					state.N.b.value = true
					state.K = false
					state.L = true
					return
				}
			}
			2 -> {
				val composer = firstRowIndex as a0.r_2
				val writer = composer.L
				val changes = secondRowIndex as b0.a_2
				val reader = target as a0.R0_2
				val previousChanges = writer.b
				// Every swapped field is restored, also when the call fails
				try {
					writer.b = changes
					val previousReader = composer.F
					val savedArray = composer.n
					val savedValue = composer.u
					// While the call runs, n and u are cleared. The restores run innermost first:
					// writer.e, then the composer fields, then writer.b.
					composer.n = null
					composer.u = null
					try {
						composer.F = reader
						val z = writer.e
						try {
							writer.e = false
							a0.r_2.b(composer, null, null)
						} finally {
							writer.e = z
						}
					} finally {
						composer.F = previousReader
						composer.n = savedArray
						composer.u = savedValue
					}
				} finally {
					writer.b = previousChanges
				}
			}
			3 -> {
				(firstRowIndex as k1.s_2).d(secondRowIndex as Function0<Unit>, target as k1.r_2, drawer as g1.k_2)
				return
			}
			4 -> {
				val homeViewModel = firstRowIndex as HomeViewModel
				val campaign = (secondRowIndex as HomeViewState.Invite).type
				val linkSnackbar = homeViewModel.viewModelScope
				val invitationModel = InvitationModel(homeViewModel, null)
				// The invitation work goes to sa.o_2.i0 with the view model's scope and
				// dispatcher. After that, the click is tracked, the link is opened and the state
				// is reset to None.
				sa.o_2.i0(linkSnackbar, homeViewModel.dispatcher, null, invitationModel, 2)
				homeViewModel.trackCampaign(campaign, "clicked_invite_button")
				(target as Function1<String, Unit>).invoke((secondRowIndex as HomeViewState.Invite).link)
				(drawer as a0.n0_2).value = HomeViewState.None
				return
			}
			else -> {
				// Every id other than 0, 2, 3 and 4 ends up here. The callback gets a new model
				// whose first two fields come from the two string states, while current and host
				// are copied from the old model.
				val function1: Function1<EnvironmentUiModel, Unit> = firstRowIndex as Function1<EnvironmentUiModel, Unit>
				val environmentUiModel: EnvironmentUiModel = secondRowIndex as EnvironmentUiModel
				val value = (target as a0.n0_2).value as String
				val value2 = (drawer as a0.n0_2).value as String
				val current = environmentUiModel.current
				val host = environmentUiModel.host
				function1.invoke(EnvironmentUiModel(value, value2, current, host))
				return
			}
		}
	}
}
