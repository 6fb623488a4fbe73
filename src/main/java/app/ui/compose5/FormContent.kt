/*
 * Composes a form card. Variant 0 emits a full-width column padded by 16 with a title, two text
 * inputs bound to firstState and secondState, and an end-aligned row. The row holds a secondary
 * button that runs onSubmit and a primary button enabled only when both texts are non-empty. Any
 * other variant draws a full-width sc.b_2.x container whose content is a new variant-0 FormContent
 * with the same arguments. Click and change handlers are first looked up in composer slots with
 * K() before new ones are built.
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
import a0.r_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.forms.BidiFormatOverrides

class FormContent(
    private val firstState: n0_2<String>,
    private val secondState: n0_2<String>,
    private val onSubmit: () -> Unit,
    private val onChanged: Function1<*, *>,
    private val variant: Int
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        val modifier = m0.o_2.b
        when (variant) {
            0 -> {
                // Returns early after P() when the flags masked by 0xb equal 2 and A() is true:
                // changed = 2 skips, while changed = 3 draws.
                if ((changed and 0xb) == 2 && (composer as r_2).A()) {
                    composer.P()
                    return
                }
                // Column: title, two text fields and a row of buttons
                val fillWidth = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val spacing = 16f
                val padded = androidx.compose.foundation.layout.a_2.p(fillWidth, spacing)
                val impl = composer as r_2
                // Column emission keeps a fixed order: read key P and locals n(), check the
                // applier, Z(), create or reuse the node, then write measure policy, locals and
                // key. The row below repeats the same steps.
                impl.W(-483455358)
                val columnPolicy = x_2.a(m_2.c, m0.b_2.m, impl, 0)
                impl.W(-1323940314)
                val columnKey = impl.P
                val columnLocals = impl.n()
                val nodeFactory = K0.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(padded)
                // Computed once and reused for the row; when the applier is not an a0.f_2,
                // j5.b_2.a0() is called before any node work.
                val validApplier = impl.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                }
                impl.Z()
                // O true means a new node is built with nodeFactory; otherwise i0() is called
                // instead.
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
                // The key is written only for a new node or when the slot value K() differs from
                // columnKey.
                if (impl.O || impl.K() != columnKey) {
                    u8.c_2.x(columnKey, impl, columnKey, setKey)
                }
                // Passes Q0_2(impl) and the key 2058660585 to the column content; the title,
                // fields and row that follow are emitted inside it.
                u8.c_2.y(0, columnContent, Q0_2(impl), impl, 2058660585)
                val titleModifier = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val title = ya.d_2.B(2132017201, impl)
                val titleStyle = (impl.l(R2_2.b) as Q2_2).f
                P2_2.b(
                    title, titleModifier, Q2.d_2.g(2131099806, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, impl, 48, 0, 65528
                )
                val firstFieldModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
                )
                val first = firstState
                val firstValue = first.value
                impl.W(1855791776)
                val firstRemembered = impl.K()
                val empty = a0.m_2.a
                // Reuses the slot's stored handler unless the slot holds the sentinel a0.m_2.a, in
                // which case d.b_2.q builds one from the state and tag 21; the second field uses
                // tag 22.
                val onFirstChange = (if (firstRemembered === empty) d.b_2.q(first, 21, impl) else firstRemembered)
                    as (String) -> Unit
                impl.r(false)
                r1_2.a(
                    firstValue, onFirstChange, firstFieldModifier, false, false, null, SizeDefaults.firstFieldLabel,
                    null, null, null, false, null, null, null, false, 0, 0, null, null, null, impl, 1573296, 0,
                    1048504
                )
                val secondFieldModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.c(modifier, 1.0f), 0.0f, spacing, 1
                )
                val second = secondState
                val secondValue = second.value
                impl.W(1855804732)
                val secondRemembered = impl.K()
                val onSecondChange = (if (secondRemembered === empty) d.b_2.q(second, 22, impl) else secondRemembered)
                    as (String) -> Unit
                impl.r(false)
                r1_2.a(
                    secondValue, onSecondChange, secondFieldModifier, false, false, null,
                    SizeDefaults.secondFieldLabel, null, null, null, false, null, null, null, false, 0, 0, null, null,
                    null, impl, 1573296, 0, 1048504
                )
                // Row of buttons aligned to the end
                val end = m0.b_2.o
                val rowModifier = HorizontalAlignElement(end)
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
                u8.c_2.y(0, rowContent, Q0_2(impl), impl, 2058660585)
                val secondaryModifier = androidx.compose.foundation.layout.a_2.t(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                // Secondary button: gets onSubmit directly, with no cached wrapper, and spacing as
                // the third padding value.
                sc.b_2.Z(
                    onSubmit, secondaryModifier, false, null, null, SizeDefaults.secondaryButtonContent, impl,
                    805306416, 508
                )
                // The primary button is enabled only when both fields are filled in
                val enabled = second.value.length > 0 && first.value.length > 0
                impl.W(-470627022)
                val callback = onChanged
                // g reports whether onChanged differs from what the composer last saw; the action
                // is rebuilt then, or while the slot is still the sentinel, and stored with f0().
                val callbackChanged = impl.g(callback)
                var action = impl.K()
                if (callbackChanged || action === empty) {
                    // Receives the state holders themselves rather than their current strings,
                    // with second before first, plus onChanged and the tag 1.
                    action = BidiFormatOverrides(1, second, first, callback)
                    impl.f0(action)
                }
                val onClick = action as () -> Unit
                impl.r(false)
                sc.b_2.v(
                    onClick, null, enabled, null, null, null, null, null, null, SizeDefaults.primaryButtonContent,
                    impl, 805306368, 506
                )
                // One closing E call for the row and one for the column, matching the two layouts
                // opened above.
                u8.c_2.E(impl, false, true, false, false)
                u8.c_2.E(impl, false, true, false, false)
            }

            else -> {
                if ((changed and 0xb) == 2 && (composer as r_2).A()) {
                    composer.P()
                    return
                }
                val fillWidth = androidx.compose.foundation.layout.e_2.c(modifier, 1.0f)
                val callback = onChanged
                // Other variants skip on the same 0xb check, then wrap a variant-0 FormContent
                // with identical states and callbacks in i0.d_2.b under key 1788073724 as the
                // container content.
                sc.b_2.x(
                    fillWidth, null, 0L, null, 0.0f,
                    i0.d_2.b(composer, 1788073724, FormContent(firstState, secondState, onSubmit, callback, 0)),
                    composer, 1572870, 62
                )
            }
        }
    }
}
