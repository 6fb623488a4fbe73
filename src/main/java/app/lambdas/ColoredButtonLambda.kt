/*
 * Passes one of four fixed texts, chosen by id, to P2_2.b. The untyped invoke casts its arguments
 * and forwards them to the typed one. The typed one may return early through A() and P().
 * Otherwise it turns the id into a fixed number, resolves it with ya.d_2.B, and reads a style
 * through R2_2.b.
 */
package app.lambdas

import G.B0_2
import S.P2_2
import S.Q2_2
import S.R2_2
import a0.n_2
import kotlin.jvm.internal.Lambda
import t0.u_2

class ColoredButtonLambda(
    @JvmField val id: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Throws ClassCastException on other argument types; p3 may be any Number and is truncated
        // by toInt.
        invoke((p1 as B0_2), (p2 as n_2), (p3 as Number).toInt())
    }

    // Shared helper for all cases
    operator fun invoke(buttonScope: B0_2, composer: n_2, flags: Int) {
        // Skips recomposition when nothing has changed
        if ((flags and 0x51) == 16) {
            // Example: flags 16 gives 16 and 0x51 = 16, so A() decides; flags 17 gives 17, so the
            // body always runs.
            val composerImpl = composer as a0.r_2
            if (composerImpl.A()) {
                composerImpl.P()
                return
            }
        }

        // Ids 0, 1 and 2 each get their own number; 3 and every other id share the last one.
        val strId = when (id) {
            0 -> 2132017194
            1 -> 2132017355
            2 -> 2132017840
            else -> 2132017479
        }
        
        val text = ya.d_2.B(strId, composer)

        val textStyleLocal = R2_2.b
        val style = ((composer as a0.r_2).l(textStyleLocal) as Q2_2).k

        P2_2.b(
            text,
            null,
            u_2.d,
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
            style,
            composer,
            384,
            0,
            65530
        )
    }

    companion object {
        @JvmField val zeroVariant = ColoredButtonLambda(0)
        @JvmField val oneVariant = ColoredButtonLambda(1)
        @JvmField val twoVariant = ColoredButtonLambda(2)
        @JvmField val threeVariant = ColoredButtonLambda(3)
    }
}
