/*
 * Produces button label text in two shared variants selected by kind. Both check (p3 and 81) !=
 * 16, or A() being false, before emitting text through P2_2.b; otherwise they call only P(). Kind
 * 0 takes its style from the composer via l(R2_2.b), while any other kind uppercases the text and
 * adds the buttonText colour.
 */
package app.ui.buttons

import G.B0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import S.h1_2
import a0.n_2
import a0.r_2
import app.ui.screens2.ScreenComposables
import java.util.Locale
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ButtonTextLambda(val kind: Int) : Lambda<Unit>(3), Function3<B0_2, n_2, Int, Unit> {
    companion object {
        @JvmField
        val coloredButton = ButtonTextLambda(0)
        @JvmField
        val textButton = ButtonTextLambda(1)
    }

    override fun invoke(p1: B0_2, p2: n_2, p3: Int) {
        when (kind) {
            0 -> {
                // For p3 = 16 the masked value is 16, so the text is emitted only if A() is false;
                // p3 = 0 always emits it.
                if ((p3 and 81) != 16 || !(p2 as r_2).A()) {
                    val string = ya.d_2.B(2132017500, p2)
                    // The style is the k field of the value read through composer.l(R2_2.b) and
                    // cast to Q2_2; any other type there throws ClassCastException.
                    val styleLocal = R2_2.b
                    P2_2.b(
                        string,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        ((p2 as r_2).l(styleLocal) as Q2_2).k,
                        p2,
                        0,
                        0,
                        65534
                    )
                    return
                }
                (p2 as r_2).P()
            }
            else -> {
                if ((p3 and 81) != 16 || !(p2 as r_2).A()) {
                    // Locale.ROOT keeps the uppercase result independent of the device locale.
                    val string = ya.d_2.B(2132017510, p2).uppercase(Locale.ROOT)
                    // Unlike kind 0, this style comes from h1_2.c(p2).k and the colour from
                    // ScreenComposables.colors(p2).buttonText.
                    val labelStyle = h1_2.c(p2).k
                    P2_2.b(
                        string,
                        null,
                        ScreenComposables.colors(p2).buttonText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelStyle,
                        p2,
                        0,
                        0,
                        65530
                    )
                    return
                }
                (p2 as r_2).P()
            }
        }
    }
}
