/*
 * Renders one of three dialog bodies chosen by kind, and each is guarded by the same check: when
 * p2 masked with 11 equals 2 and A() is true, only P() runs. Kind 0 and kind 2 hand both callbacks
 * to another composable, while kind 1 builds the reject layout inline. That layout opens an outer
 * column holding a dismiss icon button and an inner column with message text, a ColoredButton
 * wired to onConfirm, and a text action button. In kind 1, onAction is never called directly; it
 * is wrapped in two CallbackLambda objects kept between calls through composer.K() and f0.
 */
package app.locker2

import G.m_2
import G.x_2
import S.P2_2
import S.W0_2
import S.h1_2
import a0.n_2
import a0.r_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.callbacks.CallbackLambda
import app.dialogs.RejectDialogSingletons
import app.ui.components.Buttons
import app.ui.screens2.ScreenComposables
import app.ui.widgets.WidgetComposables
import e1.i_2
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.o_2
import t0.u_2

/**
 * Kinds 0 and 2 forward onConfirm and onAction unchanged, while kind 1 passes onConfirm to the
 * ColoredButton and wraps onAction.
 */
class RejectDialogLambda(val onConfirm: Function0<Unit>?, val onAction: Function1<*, Unit>?, val kind: Int) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    /**
     * Takes onAction before onConfirm, the reverse of the primary constructor's order, and fixes
     * kind to 1, the inline reject layout.
     */
    constructor(onAction: Function1<*, Unit>?, onConfirm: Function0<Unit>?) : this(onConfirm, onAction, 1)

    override fun invoke(p1: n_2, p2: Int) {
        when (kind) {
            0 -> {
                // For example, p2 = 2 gives 2 and 11 = 2, so with A() true only P() runs; p2 = 0
                // gives 0, so the screen is composed.
                if ((p2 and 11) != 2 || !(p1 as r_2).A()) {
                    ScreenComposables.SyriLioScreen(0, p1, onConfirm, onAction)
                    return
                }
                (p1 as r_2).P()
            }
            1 -> {
                if ((p2 and 11) != 2 || !(p1 as r_2).A()) {
                    val f2 = o_2.b
                    // The outer column's modifier pads f2 by dialogPadding, passes the result with
                    // u_2.d and M.f_2.b(spacingLarge) through foundation a_2.d, and finally
                    // attaches the ReceiveTransferRejectDialogTestTag string.
                    val dialogModifier = androidx.compose.ui.platform.a_2.l(
                        androidx.compose.foundation.a_2.d(
                            androidx.compose.foundation.layout.a_2.p(f2, ScreenComposables.dimens(p1).dialogPadding),
                            u_2.d,
                            M.f_2.b(ScreenComposables.dimens(p1).spacingLarge)
                        ),
                        "ReceiveTransferRejectDialogTestTag"
                    )
                    val verticalArrangement = m_2.c
                    val horizontalAlignment = m0.b_2.m
                    // verticalArrangement and horizontalAlignment are reused for contentMeasure,
                    // so both columns share one arrangement and alignment.
                    val measure = x_2.a(verticalArrangement, horizontalAlignment, p1, 0)
                    val composer = p1 as r_2
                    val compositeKeyHash = composer.P
                    val currentCompositionLocalMap = composer.n()
                    val materialized = za.f_2.W(p1, dialogModifier)
                    val constructor = K0.l_2.b
                    // applierValid is read once from composer.a and checked again before the inner
                    // column without reading composer.a a second time.
                    val applierValid = composer.a is a0.f_2
                    if (!applierValid) {
                        // a0() reports an invalid applier and does not return
                        j5.b_2.a0()
                        throw NullPointerException()
                    }
                    composer.Z()
                    // composer.O chooses between m(constructor) and i0(); the measure policy,
                    // local map and modifier setters below run in both cases.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = K0.l_2.e
                    va.d_2.y(p1, measure, setMeasurePolicy)
                    val setCompositionLocalMap = K0.l_2.d
                    va.d_2.y(p1, currentCompositionLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = K0.l_2.f
                    // The key hash is written only when O is true or K() differs from
                    // compositeKeyHash, so an unchanged hash with O false skips the write.
                    if (composer.O || composer.K() != compositeKeyHash) {
                        u8.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = K0.l_2.c
                    va.d_2.y(p1, materialized, setModifier)

                    // remembered dismiss callback, recreated when onAction changes
                    composer.V(-1492864752)
                    val dismissChanged = composer.g(onAction)
                    var dismissAction = composer.K()
                    val empty = a0.m_2.a
                    // Otherwise the object returned by K() is reused, so W0_2.a gets the same
                    // Function0 instance while onAction is unchanged; V(-1492864752) and r(false)
                    // enclose this lookup.
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = CallbackLambda(9, onAction)
                        composer.f0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    composer.r(false)
                    val end = m0.b_2.o
                    // The dismiss button is aligned with the value named end and shows
                    // RejectDialogSingletons.dismissIcon.
                    W0_2.a(
                        onDismiss,
                        androidx.compose.ui.platform.a_2.l(HorizontalAlignElement(end), "ReceiveTransferRejectDismissDialogTestTag"),
                        false,
                        null,
                        RejectDialogSingletons.dismissIcon,
                        p1,
                        24576,
                        12
                    )

                    // The inner column is padded by spacingMedium in three positions, with 0.0f in
                    // the second.
                    val contentModifier = androidx.compose.foundation.layout.a_2.t(
                        f2,
                        ScreenComposables.dimens(p1).spacingMedium,
                        0.0f,
                        ScreenComposables.dimens(p1).spacingMedium,
                        ScreenComposables.dimens(p1).spacingMedium,
                        2
                    )
                    val contentMeasure = x_2.a(verticalArrangement, horizontalAlignment, p1, 0)
                    val compositeKeyHash2 = composer.P
                    val currentCompositionLocalMap2 = composer.n()
                    val materialized2 = za.f_2.W(p1, contentModifier)
                    if (!applierValid) {
                        j5.b_2.a0()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    va.d_2.y(p1, contentMeasure, setMeasurePolicy)
                    va.d_2.y(p1, currentCompositionLocalMap2, setCompositionLocalMap)
                    if (composer.O || composer.K() != compositeKeyHash2) {
                        u8.c_2.x(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
                    }
                    va.d_2.y(p1, materialized2, setModifier)
                    // The message text takes its style from h1_2.c(p1).f.
                    P2_2.b(ya.d_2.B(2132017400, p1), null, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, h1_2.c(p1).f, p1, 0, 0, 65022)
                    // Spacers of spacingSmall before and spacingLarge after separate the
                    // full-width confirm button from the text above it and the label below it.
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.e_2.d(f2, ScreenComposables.dimens(p1).spacingSmall), p1)
                    val buttonModifier = androidx.compose.foundation.layout.e_2.c(f2, 1.0f)
                    val buttonContent = RejectDialogSingletons.primaryButtonContent
                    // onConfirm reaches ColoredButton unwrapped, unlike onAction.
                    Buttons.ColoredButton(onConfirm, buttonModifier, false, null, null, buttonContent, p1, 196656, 28)
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.e_2.d(f2, ScreenComposables.dimens(p1).spacingLarge), p1)
                    // Uppercasing with Locale.ROOT keeps the label the same on every device
                    // locale; for example, a lowercase i always becomes I.
                    val label = ya.d_2.B(2132017775, p1).uppercase(Locale.ROOT)
                    val labelModifier = androidx.compose.foundation.layout.e_2.c(f2, 1.0f)

                    // remembered second callback, recreated when onAction changes
                    composer.V(-2096727088)
                    val actionChanged = composer.g(onAction)
                    var secondAction = composer.K()
                    if (actionChanged || secondAction === empty) {
                        // Follows the same pattern as the dismiss callback, but is keyed by
                        // V(-2096727088) and built with CallbackLambda kind 10 instead of 9.
                        secondAction = CallbackLambda(10, onAction)
                        composer.f0(secondAction)
                    }
                    val onSecondAction = secondAction as Function0<*>
                    composer.r(false)
                    WidgetComposables.TextActionButton(labelModifier, 0L, label, onSecondAction, false, null, p1, 6, 50)
                    // There are two r(true) calls, one for each Z() above: first the inner column,
                    // then the outer one.
                    composer.r(true)
                    composer.r(true)
                    return
                }
                (p1 as r_2).P()
            }
            else -> {
                if ((p2 and 11) != 2 || !(p1 as r_2).A()) {
                    // Any kind other than 0 and 1 delegates to sc.b_2.D, passing null first and
                    // both callbacks unchanged.
                    sc.b_2.D(null, onConfirm, onAction, p1, 0, 1)
                    return
                }
                (p1 as r_2).P()
            }
        }
    }
}
