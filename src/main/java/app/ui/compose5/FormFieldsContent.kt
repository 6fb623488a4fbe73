/*
 * Composes a card for one EnvironmentUiModel. Variant 0 emits a full-width column padded by 16
 * with a title formatted from state.host and an end-aligned row of two buttons. The first button
 * runs onRetry; the second gets a cached FormCallbackAction that passes state to onAction. Other
 * variants wrap a variant-0 copy in the full-width container from sc.b_2.x. The column and row are
 * emitted in the same step order as in FormContent.
 */
package app.ui.compose5

import G.m_2
import G.x_2
import G.y0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import a0.Q0_2
import a0.n_2
import a0.r_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import environment.EnvironmentUiModel

internal class FormFieldsContent(
    private val state: EnvironmentUiModel,
    private val onRetry: () -> Unit,
    private val onAction: (EnvironmentUiModel) -> Unit,
    private val variant: Int
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        val zero = 0
        val modifier = m0.o_2.b
        val callback = onAction
        when (variant) {
            0 -> {
                // Returns early after P() when the flags masked by 0xb equal 2 and A() is true;
                // changed = 3 always draws.
                if ((changed and 0xb) == 2 && (composer as r_2).A()) {
                    composer.P()
                    return
                }
                // Column: title with the environment host and a row of buttons
                val fillWidth = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val spacing = 16f
                val padded = androidx.compose.foundation.layout.a_2.p(fillWidth, spacing)
                val impl = composer as r_2
                impl.W(-483455358)
                val columnPolicy = x_2.a(m_2.c, m0.b_2.m, impl, 0)
                impl.W(-1323940314)
                val columnKey = impl.P
                val columnLocals = impl.n()
                val nodeFactory = K0.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(padded)
                val validApplier = impl.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                val setMeasurePolicy = K0.l_2.e
                va.d_2.y(impl, columnPolicy, setMeasurePolicy)
                val setLocals = K0.l_2.d
                va.d_2.y(impl, columnLocals, setLocals)
                val setKey = K0.l_2.f
                if (impl.O || impl.K() != columnKey) {
                    u8.c_2.x(columnKey, impl, columnKey, setKey)
                }
                // Unlike FormContent, the content lambda is invoked directly with 0, and
                // W(2058660585) is called afterwards instead of both going through u8.c_2.y.
                columnContent.invoke(Q0_2(impl), impl, zero)
                impl.W(2058660585)
                val titleModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                // Builds the title from resource 2132017254 with state.host as its only format
                // argument.
                val title = ya.d_2.C(2132017254, arrayOf<Any?>(state.host), impl)
                val titleStyle = (impl.l(R2_2.b) as Q2_2).f
                P2_2.b(
                    title, titleModifier, Q2.d_2.g(2131099806, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, impl, 48, 0, 65528
                )
                // Row of buttons aligned to the end
                val end = m0.b_2.o
                // The row carries end alignment plus the same padding call used for FormContent's
                // first field.
                val rowModifier = androidx.compose.foundation.layout.a_2.t(
                    HorizontalAlignElement(end), 0.0f, spacing, 0.0f, 0.0f, 13
                )
                impl.W(693286680)
                val rowPolicy = y0_2.b(m_2.a, m0.b_2.j, impl, 0)
                impl.W(-1323940314)
                val rowKey = impl.P
                val rowLocals = impl.n()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                }
                impl.Z()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                va.d_2.y(impl, rowPolicy, setMeasurePolicy)
                va.d_2.y(impl, rowLocals, setLocals)
                if (impl.O || impl.K() != rowKey) {
                    u8.c_2.x(rowKey, impl, rowKey, setKey)
                }
                rowContent.invoke(Q0_2(impl), impl, zero)
                impl.W(2058660585)
                val secondaryModifier = androidx.compose.foundation.layout.a_2.t(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                sc.b_2.Z(
                    onRetry, secondaryModifier, false, null, null, FormFieldsSingletons.secondaryButtonContent, impl,
                    805306416, 508
                )
                impl.W(675236068)
                // Uses or rather than ||, so both g checks run on every pass; the action is
                // rebuilt when onAction or state changed, or while the slot is still the sentinel
                // a0.m_2.a.
                val inputsChanged = impl.g(callback) or impl.g(state)
                var action = impl.K()
                if (inputsChanged || action === a0.m_2.a) {
                    action = FormCallbackAction(callback, state, 0)
                    impl.f0(action)
                }
                val onClick = action as () -> Unit
                impl.r(false)
                sc.b_2.v(
                    onClick, null, false, null, null, null, null, null, null,
                    FormFieldsSingletons.primaryButtonContent, impl, 805306368, 510
                )
                // Closes the row, then the column.
                u8.c_2.E(impl, false, true, false, false)
                u8.c_2.E(impl, false, true, false, false)
            }

            else -> {
                if ((changed and 0xb) == 2 && (composer as r_2).A()) {
                    composer.P()
                    return
                }
                // Nests a variant-0 FormFieldsContent with the same state and callbacks, keyed
                // -1840835154 through i0.d_2.b, inside the full-width sc.b_2.x container.
                sc.b_2.x(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f), null, 0L, null, 0.0f,
                    i0.d_2.b(composer, -1840835154, FormFieldsContent(state, onRetry, callback, 0)),
                    composer, 1572870, 62
                )
            }
        }
    }
}
