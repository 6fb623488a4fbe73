/*
 * Keeps every argument of one render call in fields so that the call can be repeated later through
 * invoke with a new composer. The private primary constructor takes the kind code. The two public
 * constructors each fix that code together with the target's type, so kind 0 always comes with a
 * ComposeRecomposeTarget and kind 1 with a ComposeGroupTarget. Each public constructor takes its
 * parameters in the order its render function expects, and invoke passes them back in that same
 * order. On replay only the two captured masks are altered; changedFlags goes through exactly as
 * it was captured.
 */
package app.ui2

import belnolin.Border
import kotlin.jvm.internal.Lambda
import layout.BoxScope
import runtime.Composer
import screens.ComposeScreens
import style.ComposeTextStyle

/**
 * Restart lambda shared by two composable render paths.
 *
 * [kind] selects whether the captured arguments are handed back to
 * [ComposeRecomposeTarget.render] (0) or to [ComposeGroupRendering.render] (any other value),
 * together with the fresh composer and the updated changed flags.
 */
class ComposeRenderLambda private constructor(
    val kind: Int,
    val target: Any,
    val text: String,
    val content: Function2<Composer, Int, Unit>,
    val textStyle: ComposeTextStyle,
    val firstSlot: Function2<Composer, Int, Unit>,
    val secondSlot: Function2<Composer, Int, Unit>,
    val thirdSlot: Function2<Composer, Int, Unit>,
    val fourthSlot: Function2<Composer, Int, Unit>,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
    val border: Border,
    val boxScope: BoxScope,
    val composeBoxScope: ComposeBoxScope,
    val composableBody: Function2<Composer, Int, Unit>,
    val partialMaskChanged: Int,
    val rawChanged2: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Constructor for the [ComposeRecomposeTarget] path.
     */
    constructor(
        target: ComposeRecomposeTarget,
        text: String,
        content: Function2<Composer, Int, Unit>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        textStyle: ComposeTextStyle,
        border: Border,
        thirdFlag: Boolean,
        firstSlot: Function2<Composer, Int, Unit>,
        secondSlot: Function2<Composer, Int, Unit>,
        thirdSlot: Function2<Composer, Int, Unit>,
        fourthSlot: Function2<Composer, Int, Unit>,
        composeBoxScope: ComposeBoxScope,
        boxScope: BoxScope,
        composableBody: Function2<Composer, Int, Unit>,
        partialMaskChanged: Int,
        rawChanged2: Int,
        changedFlags: Int
    ) : this(
        kind = 0,
        target = target,
        text = text,
        content = content,
        textStyle = textStyle,
        firstSlot = firstSlot,
        secondSlot = secondSlot,
        thirdSlot = thirdSlot,
        fourthSlot = fourthSlot,
        firstFlag = firstFlag,
        secondFlag = secondFlag,
        thirdFlag = thirdFlag,
        border = border,
        boxScope = boxScope,
        composeBoxScope = composeBoxScope,
        composableBody = composableBody,
        partialMaskChanged = partialMaskChanged,
        rawChanged2 = rawChanged2,
        changedFlags = changedFlags
    )

    /**
     * Constructor for the [ComposeGroupTarget] path.
     */
    constructor(
        target: ComposeGroupTarget,
        text: String,
        content: Function2<Composer, Int, Unit>,
        textStyle: ComposeTextStyle,
        firstSlot: Function2<Composer, Int, Unit>,
        secondSlot: Function2<Composer, Int, Unit>,
        thirdSlot: Function2<Composer, Int, Unit>,
        fourthSlot: Function2<Composer, Int, Unit>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        border: Border,
        boxScope: BoxScope,
        composeBoxScope: ComposeBoxScope,
        composableBody: Function2<Composer, Int, Unit>,
        partialMaskChanged: Int,
        rawChanged2: Int,
        changedFlags: Int
    ) : this(
        kind = 1,
        target = target,
        text = text,
        content = content,
        textStyle = textStyle,
        firstSlot = firstSlot,
        secondSlot = secondSlot,
        thirdSlot = thirdSlot,
        fourthSlot = fourthSlot,
        firstFlag = firstFlag,
        secondFlag = secondFlag,
        thirdFlag = thirdFlag,
        border = border,
        boxScope = boxScope,
        composeBoxScope = composeBoxScope,
        composableBody = composableBody,
        partialMaskChanged = partialMaskChanged,
        rawChanged2 = rawChanged2,
        changedFlags = changedFlags
    )

    /**
     * Re-invokes the selected render path with all captured arguments and the fresh composer.
     */
    override fun invoke(composerImpl: Composer, rawChanged: Int) {
        // The branch is chosen by the stored kind, not by checking the target's runtime type. The
        // casts below therefore rely on each constructor pairing its kind with the matching target
        // type.
        when (kind) {
            0 -> {
                // This cast cannot fail for instances built by the recompose constructor, because
                // that is the only constructor that sets kind 0. A pairing of kind 0 with any
                // other target would throw ClassCastException here.
                val recomposeTarget = target as ComposeRecomposeTarget
                // Render is called with the target as receiver, and the arguments follow the
                // recompose constructor's order: the flags come right after content, and
                // composeBoxScope comes before boxScope. The first mask has its lowest bit set
                // before shuffleBits. For example, a captured 6 (binary 110) becomes 7, and a
                // captured 5 stays 5. The second mask is shuffled as captured.
                recomposeTarget.render(
                    text,
                    content,
                    firstFlag,
                    secondFlag,
                    textStyle,
                    border,
                    thirdFlag,
                    firstSlot,
                    secondSlot,
                    thirdSlot,
                    fourthSlot,
                    composeBoxScope,
                    boxScope,
                    composableBody,
                    composerImpl,
                    ComposeScreens.shuffleBits(partialMaskChanged or 1),
                    ComposeScreens.shuffleBits(rawChanged2),
                    changedFlags
                )
            }
            else -> {
                // This cast succeeds for instances from the group constructor, which sets kind 1.
                // Any nonzero kind reaches this branch.
                val groupTarget = target as ComposeGroupTarget
                // Here the target is the first argument of a separate render function rather than
                // the receiver. The four slots come before the three flags, and boxScope comes
                // before composeBoxScope, matching the group constructor's order. Both masks are
                // handled as in the recompose branch: the first is ORed with 1 and then shuffled,
                // the second is shuffled as captured, and changedFlags is passed unchanged.
                ComposeGroupRendering.render(
                    groupTarget,
                    text,
                    content,
                    textStyle,
                    firstSlot,
                    secondSlot,
                    thirdSlot,
                    fourthSlot,
                    firstFlag,
                    secondFlag,
                    thirdFlag,
                    border,
                    boxScope,
                    composeBoxScope,
                    composableBody,
                    composerImpl,
                    ComposeScreens.shuffleBits(partialMaskChanged or 1),
                    ComposeScreens.shuffleBits(rawChanged2),
                    changedFlags
                )
            }
        }
    }
}
