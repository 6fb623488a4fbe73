/*
 * Stores the arguments of one of two composable calls and repeats that call with the same values
 * when invoked. Each constructor fixes variant and maps its parameters onto the shared slots.
 * invoke casts them back to the chosen callee's types, while content stays typed as a Function3 in
 * both cases.
 */
package app.ui.lambdas

/**
 * Restart lambda shared by two composables; [variant] selects the composable that is called again.
 */
class ScreenPanelLambda : (a0.n_2, Int) -> Unit {

    /**
     * The constructors set only 0 or 1; invoke treats any value other than 0 like 1.
     */
    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val enabled: Boolean

    @JvmField
    val modifier: m0.r_2

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val content: Function3<*, *, *, *>

    @JvmField
    val changed: Int

    @JvmField
    val defaultBits: Int

    /**
     * Variant 0: scope goes to first, visible to enabled, and enter, exit and label to second,
     * third and fourth.
     */
    constructor(
        scope: G.z_2,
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
        first = scope
        enabled = visible
        this.modifier = modifier
        second = enter
        third = exit
        fourth = label
        this.content = content
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * Variant 1: onClick goes to first, state to second, alignment to third and secondaryContent
     * to fourth, while content keeps its own field.
     */
    constructor(
        enabled: Boolean,
        onClick: Function0<*>,
        modifier: m0.r_2,
        state: Y.s_2,
        alignment: m0.e_2,
        content: Function3<*, *, *, *>,
        secondaryContent: Function3<*, *, *, *>,
        changed: Int,
        defaultBits: Int,
    ) {
        variant = 1
        this.enabled = enabled
        first = onClick
        this.modifier = modifier
        second = state
        third = alignment
        this.content = content
        fourth = secondaryContent
        this.changed = changed
        this.defaultBits = defaultBits
    }

    // The incoming flags are not used; the captured [changed] flags are forwarded instead.
    override fun invoke(composer: a0.n_2, changedFlags: Int) {
        // changed or 1 forces the lowest bit on, so 4 becomes 5 and 5 stays 5; defaultBits passes
        // through as given.
        when (variant) {
            0 -> metrics.trace.N_2.b(
                first as G.z_2,
                enabled,
                modifier,
                second as f0_2,
                third as h0_2,
                fourth as String,
                content,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )

            else -> Y.j_2.a(
                enabled,
                first as Function0<*>,
                modifier,
                second as Y.s_2,
                third as m0.e_2,
                content,
                fourth as Function3<*, *, *, *>,
                composer,
                sc.b_2.u0(changed or 1),
                defaultBits,
            )
        }
    }
}
