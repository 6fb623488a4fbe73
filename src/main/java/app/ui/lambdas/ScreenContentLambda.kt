/*
 * Holds the arguments of one composable call and, when invoked, makes that call again with the
 * same values. Each constructor either fixes variant or takes it as an argument, and fills the
 * shared fields in its own order. invoke picks a branch by variant and casts the four untyped
 * slots back to that branch's parameter types. It then passes them on with the composer and the
 * adjusted changed flags.
 */
package app.ui.lambdas

import W.z0_2
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel

/**
 * Restart lambda shared by several composables; [variant] selects the composable that is called again.
 */
class ScreenContentLambda : (a0.n_2, Int) -> Unit {

    /**
     * Values 0 through 5 each have their own branch in invoke; any other value, such as 6, falls
     * to the last branch.
     */
    @JvmField
    val variant: Int

    /**
     * first, second, third and fourth are untyped slots whose meaning depends on variant. Each
     * constructor stores its arguments so that invoke's casts for that variant find the expected
     * types.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val modifier: m0.r_2

    /**
     * The variant 0 constructor stores its visible flag here.
     */
    @JvmField
    val enabled: Boolean

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val changed: Int

    /**
     * Passed through unchanged in every branch, unlike changed.
     */
    @JvmField
    val defaultBits: Int

    /**
     * Fixes variant to 3 and puts state, onClick, colors and interactionSource into first to
     * fourth, the order in which branch 3 casts them back.
     */
    constructor(
        state: S0.a_2,
        onClick: Function0<*>,
        modifier: m0.r_2,
        enabled: Boolean,
        colors: W.Z_2,
        interactionSource: F.m_2,
        changed: Int,
        defaultBits: Int,
    ) {
        variant = 3
        first = state
        second = onClick
        this.modifier = modifier
        this.enabled = enabled
        third = colors
        fourth = interactionSource
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * Takes variant from the caller. These slot types suit branch 1 (C.n_2, Function0, Function1,
     * Function2) and the last branch (Function1, Function1, Function0, the view model).
     */
    constructor(
        first: Any?,
        second: Function<*>,
        third: Function<*>,
        modifier: m0.r_2,
        enabled: Boolean,
        fourth: Any?,
        changed: Int,
        defaultBits: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.modifier = modifier
        this.enabled = enabled
        this.fourth = fourth
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * Fixes variant to 2 and stores its arguments out of order: text goes to third, target to
     * first, content to fourth and onClick to second, matching the casts in branch 2.
     */
    constructor(
        text: String,
        enabled: Boolean,
        target: C.b_2,
        modifier: m0.r_2,
        content: Function3<*, *, *, *>,
        onClick: Function0<*>,
        changed: Int,
        defaultBits: Int,
    ) {
        variant = 2
        third = text
        this.enabled = enabled
        first = target
        this.modifier = modifier
        fourth = content
        second = onClick
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * Takes variant from the caller. A Function0 in first and a function in fourth suit branches 4
     * and 5, which cast fourth to Function2 and Function3 respectively.
     */
    constructor(
        first: Function0<*>,
        modifier: m0.r_2,
        enabled: Boolean,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        changed: Int,
        defaultBits: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.modifier = modifier
        this.enabled = enabled
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * Fixes variant to 0. visible is kept in enabled and handed back as the first argument of
     * branch 0.
     */
    constructor(
        visible: Boolean,
        modifier: m0.r_2,
        enter: f0_2,
        exit: h0_2,
        label: String,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaultBits: Int,
    ) {
        variant = 0
        enabled = visible
        this.modifier = modifier
        first = enter
        second = exit
        third = label
        fourth = content
        this.changed = changed
        this.defaultBits = defaultBits
    }

    // The incoming flags are not used; the captured [changed] flags are forwarded instead.
    override fun invoke(composer: a0.n_2, changedFlags: Int) {
        // If a slot does not match the branch's cast, as throws ClassCastException. changed or 1
        // sets the lowest bit before sc.b_2.u0 sees it: 6 becomes 7, while 7 stays 7.
        when (variant) {
            0 -> metrics.trace.N_2.c(
                enabled,
                modifier,
                first as f0_2,
                second as h0_2,
                third as String,
                fourth as Function3<*, *, *, *>,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            1 -> I2.I_2.d(
                first as C.n_2,
                second as Function0<*>,
                third as Function1<*, *>,
                modifier,
                enabled,
                fourth as Function2<*, *, *>,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            2 -> C.s_2.b(
                third as String,
                enabled,
                first as C.b_2,
                modifier,
                fourth as Function3<*, *, *, *>,
                second as Function0<*>,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            3 -> W.d0_2.c(
                first as S0.a_2,
                second as Function0<*>,
                modifier,
                enabled,
                third as W.Z_2,
                fourth as F.m_2,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            4 -> vb.a_2.e(
                first as Function0<*>,
                modifier,
                enabled,
                second as z0_2,
                third as F.m_2,
                fourth as Function2<*, *, *>,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            5 -> xb.e_2.i(
                first as Function0<*>,
                modifier,
                enabled,
                second as F.m_2,
                third as S.d0_2,
                fourth as Function3<*, *, *, *>,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            else -> Cc.b_2.N(
                first as Function1<*, *>,
                second as Function1<*, *>,
                third as Function0<*>,
                modifier,
                enabled,
                fourth as SmsVerificationCodeViewModel,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )
        }
    }
}
