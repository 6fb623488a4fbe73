/*
 * Draws a full-width column with a title in the primary theme colour, followed by two rows that
 * each pair an icon with a label. Every layout block repeats one sequence on the composer: it
 * reads a measure policy, key hash and local map, checks applierValid, and calls Z(). It then
 * creates or reuses the node according to composer.O and sets the policy, local map, key hash and
 * modifier before emitting children. Three Z() calls are balanced by three r(true) calls, which
 * nests both rows inside the column.
 */
package app.ui.buttons

import G.m_2
import G.x_2
import G.y0_2
import S.P2_2
import S.h1_2
import Y0.D_2
import a0.n_2
import a0.r_2
import androidx.compose.foundation.layout.VerticalAlignElement
import app.theme.ThemeColors
import app.ui.screens2.ScreenComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.o_2

/**
 * arity is passed straight to Lambda; the shared instance uses 2, matching Function2.
 */
class ColumnContentLambda(arity: Int) : Lambda<Unit>(arity), Function2<n_2, Int, Unit> {
    companion object {
        @JvmField
        val instance = ColumnContentLambda(2)
    }

    override fun invoke(p1: n_2, p2: Int) {
        // For example, p2 = 2 masks to 2, and so does p2 = 6, so only P() runs when A() is true;
        // p2 = 1 masks to 1 and always draws.
        if ((p2 and 11) != 2 || !(p1 as r_2).A()) {
            val f2 = o_2.b
            // The column is padded by the dimension read for 2131166047, the same one used in the
            // first row's modifier, and then made full width.
            val fillMaxWidth = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.p(f2, sa.o_2.R(2131166047, p1)), 1.0f)
            val measure = x_2.a(m_2.c, m0.b_2.m, p1, 0)
            val composer = p1 as r_2
            val compositeKeyHash = composer.P
            val currentCompositionLocalMap = composer.n()
            val materialized = za.f_2.W(p1, fillMaxWidth)
            val constructor = K0.l_2.b
            // applierValid is computed once here and reused by the checks for both rows.
            val applierValid = composer.a is a0.f_2
            if (!applierValid) {
                // a0() reports an invalid applier and does not return
                j5.b_2.a0()
                throw NullPointerException()
            }
            composer.Z()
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
            // The key hash is written only on the O path or when K() differs from
            // compositeKeyHash.
            if (composer.O || composer.K() != compositeKeyHash) {
                u8.c_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = K0.l_2.c
            va.d_2.y(p1, materialized, setModifier)
            val modifier = androidx.compose.foundation.layout.e_2.c(f2, 1.0f)
            val title = ya.d_2.B(2132018145, p1)
            val typography = h1_2.c(p1).g
            val weight = D_2.O
            // activeColor is reused for the title, both icons and both labels, so changing
            // ThemeColors.primaryColor recolours all five.
            val activeColor = ThemeColors.primaryColor
            // The title uses typography h1_2.c(p1).g and the weight D_2.O.
            P2_2.b(title, modifier, activeColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, p1, 196656, 0, 65496)

            // The first row gets an extra a_2.r modifier built from the same 2131166047 dimension,
            // while the second row's fillMaxWidth3 has none.
            val rowModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.a_2.r(f2, 0.0f, sa.o_2.R(2131166047, p1), 1), 1.0f)
            val layoutArrangement = m_2.a
            val verticalAlignment = m0.b_2.j
            // layoutArrangement and verticalAlignment are shared by both rows, so rowMeasure2 is
            // built from identical inputs.
            val rowMeasure = y0_2.b(layoutArrangement, verticalAlignment, p1, 0)
            val compositeKeyHash2 = composer.P
            val currentCompositionLocalMap2 = composer.n()
            val materialized2 = za.f_2.W(p1, rowModifier)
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
            va.d_2.y(p1, rowMeasure, setMeasurePolicy)
            va.d_2.y(p1, currentCompositionLocalMap2, setCompositionLocalMap)
            if (composer.O || composer.K() != compositeKeyHash2) {
                u8.c_2.x(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
            }
            va.d_2.y(p1, materialized2, setModifier)
            val iconModifier = androidx.compose.foundation.layout.e_2.j(f2, ScreenComposables.dimens(p1).iconSize)
            W.A0_2.a(b6.f_2.i0(2131232502, p1, 0), null, iconModifier, activeColor, p1, 56, 0)
            // The full-width label is offset through a_2.t by the 2131166050 dimension and carries
            // VerticalAlignElement.
            val labelModifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.c(f2, 1.0f), sa.o_2.R(2131166050, p1), 0.0f, 0.0f, 0.0f, 14).k(VerticalAlignElement())
            P2_2.b(ya.d_2.B(2132017939, p1), labelModifier, activeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h1_2.c(p1).i, p1, 0, 0, 65528)
            // This ends the first row before the second row's Z(); moving it would put the second
            // row inside the first.
            composer.r(true)

            val fillMaxWidth3 = androidx.compose.foundation.layout.e_2.c(f2, 1.0f)
            val rowMeasure2 = y0_2.b(layoutArrangement, verticalAlignment, p1, 0)
            val compositeKeyHash3 = composer.P
            val currentCompositionLocalMap3 = composer.n()
            val materialized3 = za.f_2.W(p1, fillMaxWidth3)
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
            va.d_2.y(p1, rowMeasure2, setMeasurePolicy)
            va.d_2.y(p1, currentCompositionLocalMap3, setCompositionLocalMap)
            if (composer.O || composer.K() != compositeKeyHash3) {
                u8.c_2.x(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash)
            }
            va.d_2.y(p1, materialized3, setModifier)
            val iconModifier2 = androidx.compose.foundation.layout.e_2.j(f2, ScreenComposables.dimens(p1).iconSize)
            W.A0_2.a(b6.f_2.i0(2131232558, p1, 0), null, iconModifier2, activeColor, p1, 56, 0)
            val labelModifier2 = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.e_2.c(f2, 1.0f), sa.o_2.R(2131166050, p1), 0.0f, 0.0f, 0.0f, 14).k(VerticalAlignElement())
            P2_2.b(ya.d_2.B(2132017383, p1), labelModifier2, activeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h1_2.c(p1).i, p1, 0, 0, 65528)
            // The first r(true) ends the second row, and the second ends the outer column.
            composer.r(true)
            composer.r(true)
            return
        }
        (p1 as r_2).P()
    }
}
