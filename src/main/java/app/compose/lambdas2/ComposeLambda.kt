/*
 * Dispatches an invocation with a composer and a changed value to one of many composable calls,
 * chosen by kind, and casts the captured first and second to the types that call expects. Most
 * branches pass composer and sc.b_2.u0 applied to 1 or intValue. Branches 3, 12 and 13 first test
 * changed and may return early after impl.P(). Branches 12 and 13 build their content inline. The
 * fields are set once at construction, so a given instance always takes the same branch.
 */
package app.compose.lambdas2

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import com.gardato.android.presentation.features.offline.OfflineViewModel
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import kotlin.jvm.internal.Lambda

/**
 * Composable callback shared by several call sites; [kind] selects which body runs,
 * [first], [second] and [intValue] are the values it captured.
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val intValue: Int,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<a0.n_2, Int, Unit> {

    /**
     * Takes the same four values with second before intValue and passes them to the primary
     * constructor in field order, so either argument order builds an identical instance.
     */
    constructor(first: Any?, second: Any?, intValue: Int, kind: Int) : this(first, intValue, second, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: a0.n_2, changed: Int) {
        // A value of the wrong class for the chosen kind fails at its cast with
        // ClassCastException; any kind outside 0 to 28, negatives included, falls to the else
        // branch.
        when (kind) {
            0 -> (first as app.compose.lambdas2.C0_2).a(second, composer, sc.b_2.u0(1 or intValue))
            1 -> androidx.compose.foundation.a_2.b(first as m0.r_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(1 or intValue))
            2 -> (first as C.i_2).a(second as C.b_2, composer, sc.b_2.u0(1 or intValue))
            3 -> {
                // The body is skipped only when changed and 3 equals 2 and impl.A() is true. For
                // example, changed = 6 gives 6 and 3 = 2, so the test applies, while changed = 3
                // gives 3 and the body runs.
                if ((changed and 3) == 2) {
                    val impl = composer as a0.r_2
                    if (impl.A()) {
                        impl.P()
                        return
                    }
                }
                (first as I.w_2).e(intValue, second, composer, 0)
            }
            4 -> N.h_2.a(first as T0.e_2, second as List<*>, composer, sc.b_2.u0(1 or intValue))
            5 -> N.o0_2.e(first as R.t0_2, second as Function2<a0.n_2, Int, Unit>, composer, sc.b_2.u0(1 or intValue))
            6 -> N.o0_2.d(first as R.e0_2, second as Function2<a0.n_2, Int, Unit>, composer, sc.b_2.u0(1 or intValue))
            7 -> {
                // first must be an array of a0.y0_2, and b6.f_2.h receives a copy made by copyOf
                // rather than the captured array.
                val providers = first as Array<a0.y0_2>
                b6.f_2.h(providers.copyOf(), second as Function2<a0.n_2, Int, Unit>, composer, sc.b_2.u0(1 or intValue))
            }
            8 -> b6.f_2.g(first as a0.y0_2, second as Function2<a0.n_2, Int, Unit>, composer, sc.b_2.u0(1 or intValue))
            9 -> (first as i0.c_2).a(second, composer, 1 or sc.b_2.u0(intValue))
            10 -> AndroidCompositionLocals_androidKt.a(first as L0.z_2, second as Function2<a0.n_2, Int, Unit>, composer, sc.b_2.u0(1 or intValue))
            11 -> vb.a_2.g(first as List<*>, second as Collection<*>, composer, sc.b_2.u0(1 or intValue))
            12 -> {
                // Uses mask 0xb instead of 3, so bit 3 also counts: changed = 6 gives 6 and 11 =
                // 2, so the test applies, while changed = 10 gives 10 and the body runs.
                if ((changed and 0xb) == 2) {
                    val impl = composer as a0.r_2
                    if (impl.A()) {
                        impl.P()
                        return
                    }
                }
                val alignment = m0.b_2.k
                val arrangement = G.m_2.a
                eh.a_2.U(composer)
                val spacing = G.m_2.g(ba.n_2.j)
                val iconRes = second as Int?
                val modifier = m0.o_2.b
                val measurePolicy = G.y0_2.b(spacing, alignment, composer, 48)
                val impl = composer as a0.r_2
                val compositeKeyHash = impl.P
                val localMap = impl.n()
                val materialized = za.f_2.W(composer, modifier)
                val constructor = K0.l_2.b
                // j5.b_2.a0() is called only when impl.a is not an a0.f_2.
                if (impl.a !is a0.f_2) {
                    j5.b_2.a0()
                }
                impl.Z()
                // impl.O decides between impl.m(constructor) and impl.i0(), and the same flag also
                // forces the key-hash write below.
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.i0()
                }
                va.d_2.y(composer, measurePolicy, K0.l_2.e)
                va.d_2.y(composer, localMap, K0.l_2.d)
                val setCompositeKeyHash = K0.l_2.f
                // The hash read earlier from impl.P goes to u8.c_2.x only when impl.O is set or
                // impl.K() returns a different value.
                if (impl.O || impl.K() != compositeKeyHash) {
                    u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                va.d_2.y(composer, materialized, K0.l_2.c)
                // The V and r(false) pair runs even when iconRes is null; only the icon call
                // between them is skipped.
                impl.V(-1888349667)
                if (iconRes != null) {
                    // intValue goes through ya.d_2.B twice, here as the icon's second argument and
                    // again below for the title text.
                    W.A0_2.a(b6.f_2.i0(iconRes, composer, 0), ya.d_2.B(intValue, composer), null, 0L, composer, 8, 12)
                }
                impl.r(false)
                val title = ya.d_2.B(intValue, composer)
                val style = ba.h_2.b(composer).e
                W.V1_2.b(title, androidx.compose.ui.platform.a_2.l(modifier, "GroupTitleTestTag"), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                // first runs only after impl.r(true), with 0 passed as its changed argument.
                impl.r(true)
                (first as Function2<a0.n_2, Int, Unit>).invoke(composer, 0)
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as a0.r_2
                    if (impl.A()) {
                        impl.P()
                        return
                    }
                }
                var text: String? = null
                val titleRes = first as Int?
                val impl = composer as a0.r_2
                impl.V(-427709911)
                if (titleRes != null) {
                    text = ya.d_2.B(titleRes, impl)
                }
                impl.r(false)
                // A null titleRes leaves text null, so the title falls back to an empty string and
                // ya.d_2.B is never called.
                val title = text ?: ""
                val color = t0.u_2.d
                impl.V(-427704366)
                val onClick = second as Function0<Unit>
                val onClickChanged = impl.g(onClick)
                var remembered = impl.K()
                // Reuse the remembered wrapper unless the callback changed or nothing is stored yet
                if (onClickChanged || remembered === a0.m_2.a) {
                    // When rebuilt, the wrapper from Y.f_2(onClick, 7) is passed to impl.f0 before
                    // it is used.
                    remembered = Y.f_2(onClick, 7)
                    impl.f0(remembered)
                }
                val rememberedOnClick = remembered as Function0<Unit>
                impl.r(false)
                Cc.b_2.i(title, intValue, color, 0L, false, rememberedOnClick, null, impl, 384, 88)
            }
            14 -> Sc.m0_2.a(first as x5.l_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(intValue or 1))
            15 -> sa.j_2.K(first as x5.m_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(intValue or 1))
            16 -> Cc.b_2.o(first as String, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            17 -> xb.e_2.A(first as ReviewCollectionViewModel, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            18 -> Cc.b_2.q(first as k6.k_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(intValue or 1))
            19 -> df.b_2.s(first as app.feature.state.O_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(intValue or 1))
            20 -> df.b_2.T(first as app.feature.state.B_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(intValue or 1))
            21 -> Cc.b_2.c(first as G6.G_2, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            22 -> b6.f_2.o(first as G6.c_2, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            23 -> df.b_2.D(first as G6.k_2, second as Function1<Any?, Unit>, composer, sc.b_2.u0(intValue or 1))
            24 -> Cc.b_2.F(first as OnboardingOpenLockViewModel, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            25 -> za.f_2.q(first as app.openlock.A_2, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            // Here the roles are swapped: first holds the Function0 and second holds the
            // OfflineViewModel.
            26 -> Cc.b_2.E(first as Function0<Unit>, second as OfflineViewModel, composer, sc.b_2.u0(intValue or 1))
            27 -> sa.j_2.G(first as CheckPhoneViewModel, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            28 -> ua.l_2.t(first as S7.n_2, second as Function0<Unit>, composer, sc.b_2.u0(intValue or 1))
            else -> Sc.m0_2.c(first as m0.r_2, second as J.O_2, composer, sc.b_2.u0(intValue or 1))
        }
    }
}
