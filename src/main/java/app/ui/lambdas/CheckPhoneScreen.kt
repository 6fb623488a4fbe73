/*
 * Dispatches one composable entry point on a kind fixed at construction. Kind 0 wraps a single
 * item in an enter/exit animation keyed by second; kind 1 lays out a column holding a header box,
 * a section over screenState.a, a hint line, a continue button and a bottom section. Both branches
 * first may return early after P(), then keep derived objects in composer slots and rebuild each
 * only when its slot holds the empty marker or an input reports a change. The generic fields hold
 * different types per kind, so the casts in invoke must match the constructor that set kind.
 */
package app.ui.lambdas

import L0.h1_2
import S.W0_2
import W.V1_2
import app.compose.lambdas2.C0_2

/**
 * Merged composable lambda: kind 0 renders one animated content item,
 * kind 1 renders the body of the check-phone screen.
 */
@Suppress("UNCHECKED_CAST")
class CheckPhoneScreen private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val handler: Function1<Any?, Any?>,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
) : Function2<a0.n_2, Int, Unit> {

    /**
     * Kind 1: arguments land in the fields in declaration order, and the kind 1 branch casts them
     * back to exactly these types, so a type change here needs the matching cast there.
     */
    constructor(
        first: e8.p_2,
        handler: Function1<*, *>,
        second: h1_2,
        third: a0.n0_2,
        fourth: r0.g_2,
        fifth: r0.p_2
    ) : this(1, first, handler as Function1<Any?, Any?>, second, third, fourth, fifth)

    /**
     * Kind 0: second is the value compared against the transition's states, and handler is called
     * with the ContentScope to produce an EnterExitPair.
     */
    constructor(
        first: C0_2,
        second: Any?,
        handler: Function1<*, *>,
        third: ContentScope,
        fourth: k0.t_2,
        fifth: Function4<*, *, *, *, *>
    ) : this(0, first, handler as Function1<Any?, Any?>, second, third, fourth, fifth)

    override fun invoke(p1: a0.n_2, p2: Int) {
        // Marker for a slot with no stored value yet; slots are compared to it by identity, so the
        // first pass builds every object.
        val empty = a0.m_2.a
        val base = m0.o_2.b
        when (kind) {
            0 -> {
                // Only when the low two bits of p2 equal 2 (p2 = 6 gives 6 and 3 = 2) is A()
                // consulted; p2 = 7 gives 3, so the body always runs.
                if ((p2 and 3) == 2) {
                    val skipping = p1 as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val scope = third as ContentScope
                val composer = p1 as a0.r_2
                var pairSlot = composer.K()
                // The pair is built only while the slot is empty and is never rebuilt later, even
                // if handler or scope change.
                if (pairSlot === empty) {
                    pairSlot = handler.invoke(scope) as EnterExitPair
                    composer.f0(pairSlot)
                }
                val pair = pairSlot as EnterExitPair
                val transition = first as C0_2
                val targetChanged = composer.h(transition.f().c() == second)
                var exitSlot = composer.K()
                if (targetChanged || exitSlot === empty) {
                    // A match gives ExitSpec.none; otherwise handler runs again and only the exit
                    // of that fresh pair is kept, so on a first pass handler can run twice.
                    exitSlot = if (transition.f().c() == second) {
                        ExitSpec.none
                    } else {
                        (handler.invoke(scope) as EnterExitPair).exit
                    }
                    composer.f0(exitSlot)
                }
                val exit = exitSlot as ExitSpec
                var visibilitySlot = composer.K()
                val currentState = transition.d
                // Created once from the initial match against transition.d.value; the assignment
                // below keeps its visible value current afterwards.
                if (visibilitySlot === empty) {
                    visibilitySlot = ContentVisibility(second == currentState.value)
                    composer.f0(visibilitySlot)
                }
                val visibility = visibilitySlot as ContentVisibility
                val enter = pair.enter
                val pairChanged = composer.i(pair)
                var measureSlot = composer.K()
                if (pairChanged || measureSlot === empty) {
                    measureSlot = MeasureLambda(pair, 0)
                    composer.f0(measureSlot)
                }
                val layoutModifier = androidx.compose.ui.layout.a_2.g(base, measureSlot.cast())
                val isCurrent = second == currentState.value
                // Written on every pass, not only when the slot is created, so visibility follows
                // whether second equals transition.d.value now.
                visibility.visible.value = isCurrent
                val modifier = layoutModifier.k(visibility)
                val keyChanged = composer.i(second)
                var predicateSlot = composer.K()
                if (keyChanged || predicateSlot === empty) {
                    predicateSlot = StatePredicate(second, 0)
                    composer.f0(predicateSlot)
                }
                val exitChanged = composer.g(exit)
                var disposeSlot = composer.K()
                // Keyed on the exit chosen above, so switching between ExitSpec.none and a handler
                // exit rebuilds the dispose check.
                if (exitChanged || disposeSlot === empty) {
                    disposeSlot = DisposeCheck(exit, 0)
                    composer.f0(disposeSlot)
                }
                val itemSource = fourth as k0.t_2
                // The item body is ItemContent over fourth, second, scope and fifth, wrapped by
                // i0.d_2.c and handed over with the predicate, modifier, enter, exit and dispose
                // check.
                metrics.trace.N_2.a(
                    transition, predicateSlot.cast(), modifier, enter, exit, disposeSlot.cast(),
                    i0.d_2.c(-616195562, ItemContent(itemSource, second, scope, fifth.cast(), 0), composer),
                    composer, 12582912, 64
                )
            }
            else -> {
                // Mask 0xb here: p2 = 2 gives 2 and may skip, while p2 = 10 gives 10, so the body
                // always runs.
                if ((p2 and 0xb) == 2) {
                    val skipping = p1 as a0.r_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val screenModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.e_2.c(base, 1.0f), ua.l_2.B(p1).d
                )
                // Casts follow the kind 1 constructor's parameter types; a mismatch throws
                // ClassCastException.
                val screenState = first as e8.p_2
                val controller = second as h1_2
                val visibleState = third as a0.n0_2
                val backTarget = fourth as r0.g_2
                val contentTarget = fifth as r0.p_2

                // Column
                val columnPolicy = G.x_2.a(G.m_2.c, m0.b_2.m, p1, 0)
                val composer = p1 as a0.r_2
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = za.f_2.W(p1, screenModifier)
                val nodeFactory = K0.l_2.b
                // Computed once and reused for the box; if composer.a is not an a0.f_2,
                // j5.b_2.a0() runs and a NullPointerException is thrown before any node call.
                val validApplier = composer.a is a0.f_2
                if (!validApplier) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                composer.Z()
                // m(nodeFactory) runs when O is true and i0() otherwise; the setter calls below
                // follow in both cases.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                val setPolicy = K0.l_2.e
                va.d_2.y(p1, columnPolicy, setPolicy)
                val setLocals = K0.l_2.d
                va.d_2.y(p1, columnLocals, setLocals)
                val setKeyHash = K0.l_2.f
                // u8.c_2.x is skipped unless O is true or the slot value differs from P.
                if (composer.O || composer.K() != columnKeyHash) {
                    u8.c_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = K0.l_2.c
                va.d_2.y(p1, columnModifier, setModifier)
                val columnScope = G.A_2.a

                // Header box
                val boxBaseModifier = androidx.compose.foundation.layout.e_2.c(base, 1.0f)
                // The box repeats the column's node sequence with its own policy, locals, key hash
                // and modifier, reusing the same setters.
                val boxPolicy = G.r_2.e(m0.b_2.a, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxModifier = za.f_2.W(p1, boxBaseModifier)
                if (!validApplier) {
                    j5.b_2.a0()
                    throw NullPointerException()
                }
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                va.d_2.y(p1, boxPolicy, setPolicy)
                va.d_2.y(p1, boxLocals, setLocals)
                if (composer.O || composer.K() != boxKeyHash) {
                    u8.c_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                va.d_2.y(p1, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // V(-1029452958) and the r(false) after the if bracket the optional back button;
                // keep them paired when editing the conditional.
                composer.V(-1029452958)
                // visibleState.value must hold a Boolean or this cast throws; the back button
                // appears only while it is true.
                if (visibleState.value as Boolean) {
                    val backModifier = boxScope.a(base, m0.b_2.d)
                    W0_2.a(K0.W_2(backTarget, 29), backModifier, false, null, c8.g_2.a, p1, 24576, 12)
                }
                composer.r(false)
                val titleModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.e_2.c(base, 1.0f), 0.0f, ua.l_2.B(p1).g, 1
                    ),
                    m0.b_2.e
                )
                val titleStyle = S.h1_2.c(p1).f
                val titleColor = J3.a_2.a
                V1_2.b(
                    ya.d_2.B(2132017575, p1), titleModifier, titleColor, 0L, null, null, null, 0L, null,
                    e1.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, p1, 0, 0, 65016
                )
                composer.r(true)

                val items = screenState.a
                composer.V(67249143)
                val selectChanged = composer.g(handler)
                var selectSlot = composer.K()
                // Wraps handler and is rebuilt only when g reports handler changed; the clear
                // action below follows the same pattern in its own V/r(false) bracket.
                if (selectChanged || selectSlot === empty) {
                    selectSlot = H7.h_2(2, handler)
                    composer.f0(selectSlot)
                }
                val selectAction = selectSlot as Function1<*, *>
                composer.r(false)
                composer.V(67254233)
                val clearChanged = composer.g(handler)
                var clearSlot = composer.K()
                if (clearChanged || clearSlot === empty) {
                    clearSlot = J7.c_2(3, handler)
                    composer.f0(clearSlot)
                }
                val clearAction = clearSlot as Function0<*>
                composer.r(false)
                df.b_2.H(items, screenState.b, selectAction.cast(), clearAction.cast(), p1, 72)
                j5.b_2.z(
                    i0.d_2.c(-1536298751, ScreenContent(screenState, handler, contentTarget, visibleState, 9), p1),
                    p1, 6
                )

                val hintModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.e_2.c(base, 1.0f), 0.0f, ua.l_2.B(p1).f, 0.0f, 0.0f, 13
                )
                val hintStyle = S.h1_2.c(p1).j
                val hintColor = J3.a_2.b
                V1_2.b(
                    ya.d_2.B(2132018155, p1), hintModifier, hintColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, hintStyle, p1, 0, 0, 65528
                )

                val continueModifier = androidx.compose.ui.platform.a_2.l(
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.e_2.c(base, 1.0f), 0.0f, ua.l_2.B(p1).d, 1
                    ),
                    "TestTagCheckPhoneContinueButton"
                )
                composer.V(67327495)
                // or on Booleans does not short-circuit, so both g calls run every pass and a
                // change in either controller or handler rebuilds the action.
                val continueChanged = composer.g(controller) or composer.g(handler)
                var continueSlot = composer.K()
                if (continueChanged || continueSlot === empty) {
                    continueSlot = r6.a_2(controller, handler)
                    composer.f0(continueSlot)
                }
                val continueAction = continueSlot as Function0<*>
                composer.r(false)
                val buttonContent = c8.g_2.b
                xb.e_2.i(continueAction.cast(), continueModifier, screenState.h, null, null, buttonContent, p1, 196608, 24)
                metrics.trace.N_2.b(
                    columnScope, visibleState.value as Boolean, null, null, null, null,
                    i0.d_2.c(1259456427, androidx.compose.foundation.layout.f_2(16, handler), p1),
                    p1, 1572870, 30
                )
                // Ends the column begun at the start of this branch, after every child above.
                composer.r(true)
            }
        }
    }
}

/** Casts a stored value to the parameter type expected at the call site. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T
