/*
 * Holds several three-argument lambda bodies that share one text and differ only by id. The
 * untyped invoke dispatches on id. Ids 0, 1, 3 and 4 go to the typed overload, and id 2 builds a
 * full-width text inline. Any other id treats p1 as r0_2 padding values and opens a box containing
 * a column of four children. Every path except id 2 first tests change flags and may skip its body
 * through A() and P().
 */
package app.ui.calendar

import G.B0_2
import G.r0_2
import G.x_2
import S.P2_2
import S.Q2_2
import S.R2_2
import S.h1_2
import a0.n_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.e_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import m0.o_2
import t0.O_2
import t0.u_2
import ui.common.c_2
import app.compat2.l_2
import va.d_2
import app.ui.lambdas.K_2
import app.ui.compose7.f_2

class ContentLambda(
    @JvmField val text: String,
    @JvmField val id: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Read once for every branch; id 2 and the padded layout build their modifiers on it.
        val modifierCompanion = o_2.b
        when (id) {
            // Ids 0, 1, 3 and 4 reach the typed overload, where id 4 falls into its else branch
            // and is uppercased.
            0 -> invoke(p1 as B0_2, p2 as n_2, (p3 as Number).toInt())
            1 -> invoke(p1 as B0_2, p2 as n_2, (p3 as Number).toInt())
            2 -> {
                // This case never tests change flags, so it always runs its body; the cast still
                // throws if p1 is not K_2.
                p1 as K_2
                val composer = p2 as n_2
                (p3 as Number).toInt()
                // Full-width modifier where l_2.B(composer).d feeds both the inner a_2.t call and
                // the outer a_2.r call.
                val modifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.t(
                        e_2.c(modifierCompanion, 1.0f), 0.0f, l_2.B(composer).d, 0.0f, 0.0f, 13
                    ),
                    l_2.B(composer).d, 0.0f, 2
                )
                val style = h1_2.c(composer).d
                val color = J3.a_2.a
                P2_2.b(
                    text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65528
                )
            }
            3 -> invoke(p1 as B0_2, p2 as n_2, (p3 as Number).toInt())
            4 -> invoke(p1 as B0_2, p2 as n_2, (p3 as Number).toInt())
            else -> {
                // Fallback for every id outside 0 to 4, negatives included.
                val paddingValues = p1 as r0_2
                val composer = p2 as n_2
                var changedFlags = (p3 as Number).toInt()
                // When bits 1 to 3 (0xe) are all clear, g is asked about paddingValues and 4 or 2
                // is added.
                if ((changedFlags and 0xe) == 0) {
                    // Example: p3 = 16 becomes 20 if g is true, and 20 and 0x5b = 16, not 18, so
                    // the body runs. If g is false it becomes 18, 18 and 0x5b = 18, and the body
                    // is skipped only when A() is true.
                    changedFlags = changedFlags or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
                }
                // Skips recomposition when nothing has changed
                if ((changedFlags and 0x5b) == 18 && (composer as a0.r_2).A()) {
                    (composer as a0.r_2).P()
                } else {
                    // Box filling the content area
                    val boxModifier = androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.layout.a_2.o(e_2.c, paddingValues),
                        u_2.d, O_2.a
                    )
                    // Like the key hash, locals and materialized modifier captured next, this is
                    // later passed to d_2.y with its K0.l_2 setter.
                    val boxMeasurePolicy = G.r_2.e(m0.b_2.a, false)
                    val composerImpl = composer as a0.r_2
                    // P is saved before the node is opened; afterwards K() is compared against
                    // this saved value to decide whether setKeyHash runs.
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.n()
                    val boxMaterialized = f_2.W(composer, boxModifier)
                    val nodeConstructor = K0.l_2.b
                    // Computed once and reused for the column; if composerImpl.a is not an a0.f_2,
                    // j5.b_2.a0() runs and a NullPointerException is thrown before anything is
                    // opened.
                    val hasApplier = composerImpl.a is a0.f_2
                    if (!hasApplier) {
                        j5.b_2.a0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    // O selects between m(nodeConstructor) and i0(); the column repeats the same
                    // choice with the same constructor.
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    // These four setters are reused for the column in the same order: measure
                    // policy, locals, key hash, modifier.
                    val setMeasurePolicy = K0.l_2.e
                    d_2.y(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = K0.l_2.d
                    d_2.y(composer, boxLocals, setLocals)
                    val setKeyHash = K0.l_2.f
                    // setKeyHash runs only when O is true or K() no longer equals the saved P.
                    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                        c_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = K0.l_2.c
                    d_2.y(composer, boxMaterialized, setModifier)

                    // Column holding the image and the texts
                    val columnModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.a_2.t(
                            e_2.c(modifierCompanion, 1.0f), 0.0f, l_2.B(composer).r, 0.0f, 0.0f, 13
                        ),
                        l_2.B(composer).d, 0.0f, 2
                    )
                    // Built from G.m_2.c and m0.b_2.m; its key hash and locals are captured the
                    // same way as the box's.
                    val columnMeasurePolicy = x_2.a(G.m_2.c, m0.b_2.m, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = f_2.W(composer, columnModifier)
                    if (!hasApplier) {
                        j5.b_2.a0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    d_2.y(composer, columnMeasurePolicy, setMeasurePolicy)
                    d_2.y(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                        c_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    d_2.y(composer, columnMaterialized, setModifier)

                    // Only the first child gets HorizontalAlignElement with m0.b_2.n; the three
                    // texts fill the width instead.
                    val horizontalAlignment = m0.b_2.n
                    val element = HorizontalAlignElement(horizontalAlignment)
                    androidx.compose.foundation.a_2.c(
                        b6.f_2.i0(2131232537, composer, 0), null, element, null, null, 0.0f,
                        null, composer, 56, 120
                    )
                    // Title and description share full width and J3.a_2.a. They differ in the
                    // value passed to a_2.t (.j versus .d) and in style (.e versus .i).
                    val titleModifier = androidx.compose.foundation.layout.a_2.t(
                        e_2.c(modifierCompanion, 1.0f), 0.0f, l_2.B(composer).j, 0.0f, 0.0f, 13
                    )
                    val title = ya.d_2.B(2132017654, composer)
                    val titleStyle = h1_2.c(composer).e
                    val color = J3.a_2.a
                    P2_2.b(
                        title, titleModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65528
                    )
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.t(
                        e_2.c(modifierCompanion, 1.0f), 0.0f, l_2.B(composer).d, 0.0f, 0.0f, 13
                    )
                    P2_2.b(
                        ya.d_2.B(2132017652, composer), descriptionModifier, color, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, h1_2.c(composer).i, composer, 0, 0, 65528
                    )
                    // The held text comes last, full width, with the description's style .i and no
                    // a_2.t call.
                    val textModifier = e_2.c(modifierCompanion, 1.0f)
                    val textStyle = h1_2.c(composer).i
                    P2_2.b(
                        text, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 48, 0, 65528
                    )
                    // One call for each of the two nodes opened above, the column first and then
                    // the box.
                    composerImpl.r(true)
                    composerImpl.r(true)
                }
            }
        }
    }

    /**
     * Typed body for ids 0, 1, 3 and 4; each branch repeats the same 0x51 skip test before
     * emitting.
     */
    fun invoke(scope: B0_2, composer: n_2, changed: Int) {
        when (id) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // Id 0 and the else branch share style h1_2.c(composer).k and color
                // l_2.A(composer).d, differing only in casing.
                val style = h1_2.c(composer).k
                val color = l_2.A(composer).d
                P2_2.b(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65530
                )
                return
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // Ids 1 and 3 are identical: style read through R2_2.b and color 0L.
                val textStyleLocal = R2_2.b
                val style = ((composer as a0.r_2).l(textStyleLocal) as Q2_2).k
                P2_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65534
                )
                return
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val textStyleLocal = R2_2.b
                val style = ((composer as a0.r_2).l(textStyleLocal) as Q2_2).k
                P2_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65534
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as a0.r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // Reached by id 4 and by any other id outside 0, 1 and 3, including 2 when this
                // overload is called directly. Locale.ROOT keeps the result independent of the
                // device locale, so "title" becomes "TITLE" even under Turkish rules.
                val upperText = text.uppercase(Locale.ROOT)
                val style = h1_2.c(composer).k
                P2_2.b(
                    upperText, null, l_2.A(composer).d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 0, 0, 65530
                )
                return
            }
        }
    }
}
