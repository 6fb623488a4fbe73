/*
 * Replays one of six composable calls from a single Function2, choosing the target by kind and
 * passing the stored arguments plus p1. Each secondary constructor fixes kind and assigns its
 * parameters to the generic fields, often out of positional order. Invoke then passes every kind's
 * arguments back in that constructor's parameter order. Except for kind 2, each call passes
 * changed or 1 through sc.b_2.u0 and defaults unchanged; p2 is never read.
 */
package app.ui.lambdas

import G.L0_2
import W.g1_2
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import app.compose.lambdas2.C0_2

/**
 * Merged composable lambda that calls one of several composables again with updated changed flags.
 * For kind 2, [changed] is the leading argument and [defaults] supplies the changed flags.
 */
class ScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val changed: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val defaults: Int
) : Function2<a0.n_2, Int, Unit> {

    /**
     * Kind 2 keeps parameter order, and changed here is a real leading argument rather than a
     * flag.
     */
    constructor(
        changed: Int,
        first: Function2<*, *, *>,
        second: Function3<*, *, *, *>,
        third: Function2<*, *, *>,
        fourth: Function2<*, *, *>,
        fifth: L0_2,
        sixth: Function2<*, *, *>,
        defaults: Int
    ) : this(2, changed, first, second, third, fourth, fifth, sixth, defaults)

    /**
     * Kind 3 stores its second parameter in fifth and its fifth in second; invoke passes fifth
     * before second, restoring the constructor's order.
     */
    constructor(
        first: Function2<*, *, *>,
        fifth: Function0<*>,
        third: Function1<*, *>,
        fourth: Function1<*, *>,
        second: m0.r_2,
        sixth: DetailViewModel,
        changed: Int,
        defaults: Int
    ) : this(3, changed, first, second, third, fourth, fifth, sixth, defaults)

    constructor(
        first: l8.e_2,
        second: Function0<*>,
        third: Function1<*, *>,
        fourth: Function0<*>,
        fifth: Function0<*>,
        sixth: S.P1,
        changed: Int,
        defaults: Int
    ) : this(4, changed, first, second, third, fourth, fifth, sixth, defaults)

    /**
     * Kind 1 takes second before first; invoke passes them in that order to za.e_2.b.
     */
    constructor(
        second: m0.r_2,
        first: t0.U,
        third: W.U,
        fourth: W.X_2,
        fifth: B.y_2,
        sixth: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(1, changed, first, second, third, fourth, fifth, sixth, defaults)

    constructor(
        first: C0_2,
        second: m0.r_2,
        third: Function1<*, *>,
        fifth: m0.e_2,
        fourth: Function1<*, *>,
        sixth: Function4<*, *, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(0, changed, first, second, third, fourth, fifth, sixth, defaults)

    constructor(
        first: y8.c_2,
        second: Function0<*>,
        fourth: Function0<*>,
        fifth: Function0<*>,
        third: Function1<*, *>,
        sixth: S.P1,
        changed: Int,
        defaults: Int
    ) : this(5, changed, first, second, third, fourth, fifth, sixth, defaults)

    /**
     * changed 6 becomes 6 or 1 = 7 before sc.b_2.u0, while a value with bit 0 already set, such as
     * 5, stays 5.
     */
    override fun invoke(p1: a0.n_2, p2: Int) {
        when (kind) {
            0 -> vb.a_2.b(
                first.cast(), second.cast(), third.cast(), fifth.cast(), fourth.cast(), sixth.cast(),
                p1, sc.b_2.u0(changed or 1), defaults
            )
            1 -> za.e_2.b(
                second.cast(), first.cast(), third.cast(), fourth.cast(), fifth.cast(), sixth.cast(),
                p1, sc.b_2.u0(changed or 1), defaults
            )
            // Kind 2 uses defaults, or-ed with 1, as its only flag value.
            2 -> g1_2.b(
                changed, first.cast(), second.cast(), third.cast(), fourth.cast(), fifth.cast(), sixth.cast(),
                p1, sc.b_2.u0(defaults or 1)
            )
            3 -> za.f_2.c(
                first.cast(), fifth.cast(), third.cast(), fourth.cast(), second.cast(), sixth.cast(),
                p1, sc.b_2.u0(changed or 1), defaults
            )
            4 -> eh.a_2.m(
                first.cast(), second.cast(), third.cast(), fourth.cast(), fifth.cast(), sixth.cast(),
                p1, sc.b_2.u0(changed or 1), defaults
            )
            else -> ua.d_2.h(
                first.cast(), second.cast(), fourth.cast(), fifth.cast(), third.cast(), sixth.cast(),
                p1, sc.b_2.u0(changed or 1), defaults
            )
        }
    }
}

/** Casts a stored argument to the parameter type expected at the call site. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T
