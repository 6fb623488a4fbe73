/*
 * Lays out an environment form from two shared string states, a dismiss callback, a submit
 * callback and an environment model. Id 0 emits a full-width column with a styled title, two input
 * fields bound to firstValue and secondValue, and a row holding a dismiss control and a submit
 * control. Any other id passes a full-width modifier and a fresh id 0 instance, built from the
 * same fields, to sc.b_2.x, so both layouts share one pair of states. The submit control receives
 * a flag that is true only while both states are non-empty.
 */
package app.ui.compose5

import G.m_2
import G.x_2
import G.y0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import S.r1_2
import a0.Q0_2
import a0.n0_2
import a0.n_2
import a0.q1_2
import a0.r_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import environment.EnvironmentUiModel
import app.lambdas.FormActionLambda
import app.remember.rememberStateSetter
import kotlin.jvm.internal.Lambda
import m0.o_2

class FormFieldsLambda(
	@JvmField val firstValue: n0_2<String>,
	@JvmField val secondValue: n0_2<String>,
	@JvmField val onDismiss: () -> Unit,
	@JvmField val onSubmit: (Any?) -> Unit,
	@JvmField val environment: EnvironmentUiModel,
	@JvmField val `$id`: Int
) : Lambda<Unit>(2), Function2<n_2?, Int, Unit> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: n_2?, changed: Int) {
		// Every modifier below is built starting from o_2.b.
		val modifier = o_2.b
		when (`$id`) {
			0 -> {
				// Skip the whole group when nothing changed and the composer allows skipping
				if ((changed and 0xb) == 2) {
					val skipComposer = composer as r_2
					if (skipComposer.A()) {
						skipComposer.P()
						return
					}
				}
				// The same 16f spacing is passed to the column modifier and to each field, row and
				// dismiss modifier below.
				val fillWidth = androidx.compose.foundation.layout.e_2.c(modifier, 1.0F)
				val spacing = 16f
				val columnModifier = androidx.compose.foundation.layout.a_2.p(fillWidth, spacing)
				val composerImpl = composer as r_2

				// Column node
				composerImpl.W(-483455358)
				val columnPolicy = x_2.a(m_2.c, m0.b_2.m, composerImpl, 0)
				composerImpl.W(-1323940314)
				val columnKeyHash = composerImpl.P
				val columnLocals = composerImpl.n()
				val nodeFactory = K0.l_2.b
				val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
				// hasApplier is computed once and reused for the row; if composerImpl.a is not an
				// a0.f_2, j5.b_2.a0() runs and a NullPointerException is thrown before any node is
				// emitted.
				val hasApplier = composerImpl.a is a0.f_2
				if (!hasApplier) {
					j5.b_2.a0()
					throw NullPointerException()
				}
				composerImpl.Z()
				if (composerImpl.O) {
					composerImpl.m(nodeFactory)
				} else {
					composerImpl.i0()
				}
				val setPolicy = K0.l_2.e
				va.d_2.y(composerImpl, columnPolicy, setPolicy)
				val setLocals = K0.l_2.d
				va.d_2.y(composerImpl, columnLocals, setLocals)
				val setKeyHash = K0.l_2.f
				// The key hash is written only when composerImpl.O is set or K() returns something
				// other than columnKeyHash; the row repeats this check with rowKeyHash.
				if (composerImpl.O || composerImpl.K() != columnKeyHash) {
					u8.c_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
				}
				u8.c_2.y(0, columnContent, Q0_2(composerImpl), composerImpl, 2058660585)

				// Title
				val titleModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0F)
				// The title is colored with the same color resource that tints the icon in
				// AlertContentLambda, and styled with the f field of the Q2_2 read from R2_2.b.
				val title = ya.d_2.B(2132017418, composerImpl)
				val titleStyle = (composerImpl.l(R2_2.b) as Q2_2).f
				P2_2.b(title, titleModifier, Q2.d_2.g(2131099806, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, titleStyle, composerImpl, 48, 0, 65528)

				// First text field
				val firstModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.c(modifier,
					1.0F), 0.0F, spacing, 0.0F, 0.0F, 13)
				val firstText = firstValue.value
				composerImpl.W(469332413)
				val firstRemembered = composerImpl.K()
				val empty = a0.m_2.a
				// rememberStateSetter builds the change handler only when K() returns the empty
				// marker a0.m_2.a; later passes reuse the returned handler, and the second field
				// repeats this with secondValue.
				val onFirstChange = (if (firstRemembered === empty) rememberStateSetter(firstValue, 23, composerImpl) else firstRemembered) as Function1<String, Unit>
				composerImpl.r(false)
				val firstState: q1_2<String> = firstValue
				r1_2.a(firstText, onFirstChange, firstModifier, false, false, null, FormComposables.firstFieldLabel, null, null, null, false, null, null, null,
					false, 0, 0, null, null, null, composerImpl, 1573296, 0, 1048504)

				// Second text field
				val secondModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.e_2.c(modifier,
					1.0F), 0.0F, spacing, 1)
				val secondText = secondValue.value
				composerImpl.W(469345369)
				val secondRemembered = composerImpl.K()
				val onSecondChange = (if (secondRemembered === empty) rememberStateSetter(secondValue, 24, composerImpl) else secondRemembered) as Function1<String, Unit>
				composerImpl.r(false)
				r1_2.a(secondText, onSecondChange, secondModifier, false, false, null, FormComposables.secondFieldLabel, null, null, null, false, null, null, null,
					false, 0, 0, null, null, null, composerImpl, 1573296, 0, 1048504)

				// Button row
				val rowModifier = androidx.compose.foundation.layout.a_2.t(HorizontalAlignElement(m0.b_2.o), 0.0F, spacing,
					0.0F, 0.0F, 13)
				composerImpl.W(693286680)
				val rowPolicy = y0_2.b(m_2.a, m0.b_2.j, composerImpl, 0)
				composerImpl.W(-1323940314)
				val rowKeyHash = composerImpl.P
				val rowLocals = composerImpl.n()
				val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
				if (!hasApplier) {
					j5.b_2.a0()
					throw NullPointerException()
				}
				composerImpl.Z()
				if (composerImpl.O) {
					composerImpl.m(nodeFactory)
				} else {
					composerImpl.i0()
				}
				va.d_2.y(composerImpl, rowPolicy, setPolicy)
				va.d_2.y(composerImpl, rowLocals, setLocals)
				if (composerImpl.O || composerImpl.K() != rowKeyHash) {
					u8.c_2.x(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
				}
				u8.c_2.y(0, rowContent, Q0_2(composerImpl), composerImpl, 2058660585)
				val secondState: q1_2<String> = secondValue
				val dismissModifier = androidx.compose.foundation.layout.a_2.t(modifier, 0.0F, 0.0F, spacing, 0.0F, 11)
				sc.b_2.Z(onDismiss, dismissModifier, false, null, null, FormComposables.dismissContent, composerImpl, 805306416, 508)
				// Submitting needs both fields filled in
				val canSubmit = secondState.value.length > 0
						&& firstState.value.length > 0
				// With firstValue "dev" and secondValue "", canSubmit is false; once the second
				// value holds any character it becomes true.
				composerImpl.W(489784821)
				val submitCallback = onSubmit
				val callbackChanged = composerImpl.g(submitCallback)
				val model = environment
				val inputsChanged = callbackChanged or composerImpl.g(model)
				var onClick = composerImpl.K()
				// A new FormActionLambda capturing submitCallback, model, secondState and
				// firstState, in that order, is built and given to f0 when either check returns
				// true or nothing is stored yet; otherwise the stored handler is reused.
				if (inputsChanged || onClick === empty) {
					onClick = FormActionLambda(submitCallback, model, secondState, firstState, 5)
					composerImpl.f0(onClick)
				}
				val submit = onClick as Function0<Unit>
				composerImpl.r(false)
				sc.b_2.v(submit, null, canSubmit, null, null, null, null, null, null, FormComposables.submitContent, composerImpl, 805306368, 506)
				u8.c_2.E(composerImpl, false, true, false, false)
				u8.c_2.E(composerImpl, false, true, false, false)
			}
			else -> {
				// Skip the whole group when nothing changed and the composer allows skipping
				if ((changed and 0xb) == 2) {
					val skipComposer = composer as r_2
					if (skipComposer.A()) {
						skipComposer.P()
						return
					}
				}
				val cardModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0F)
				val model = environment
				// A new id 0 instance is created on every pass and given to i0.d_2.b under key
				// 1852987362; it receives the same firstValue and secondValue objects, so both
				// layouts read one pair of states.
				sc.b_2.x(cardModifier, null, 0L, null, 0.0F, i0.d_2.b(composer, 1852987362, FormFieldsLambda(firstValue, secondValue, onDismiss, onSubmit, model, 0)), composer,
					1572870, 62)
			}
		}
	}
}
