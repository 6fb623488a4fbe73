package app.ui.lambdas

import app.compose.lambdas2.AnimationSpec
import app.compose.lambdas2.TransitionSegment
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

/**
 * Resolves animation specs and float values for enter/exit transitions.
 *
 * Variant 0: animation spec from the fade data.
 * Variant 1: float value from the fade data.
 * Variant 2: animation spec from the scale data.
 * Other variants: float value from the scale data.
 */
class TransitionSpecResolver(
    val enterData: EnterTransition,
    val exitData: ExitTransition,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Variants 0 and 2 take a TransitionSegment, and 1 and 3 take an EnterExitState. Any other
     * argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> resolveSpec(p1 as TransitionSegment)
        1 -> resolveFloatValue(p1 as EnterExitState)
        2 -> resolveSpec(p1 as TransitionSegment)
        else -> resolveFloatValue(p1 as EnterExitState)
    }

    /**
     * Returns the float value for the given state, or 1.0f if the matching
     * transition has none. The second state always yields 1.0f.
     */
    fun resolveFloatValue(state: EnterExitState): Float {
        return when (variant) {
            1 -> {
                // Branches on ordinal: 0 uses enter data, 2 uses exit data. Reordering
                // EnterExitState constants changes which data is read.
                when (state.ordinal) {
                    // With no fade set the result is 1.0f. A fade with alpha 0.3f yields 0.3f.
                    0 -> (enterData as EnterTransitionImpl).data.fade?.alpha ?: 1.0f
                    1 -> 1.0f
                    2 -> (exitData as ExitTransitionImpl).data.fade?.alpha ?: 1.0f
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any variant other than 1 reads scale data; through invoke only variant 3 gets
                // here.
                when (state.ordinal) {
                    // A scale of 0.8f yields 0.8f; a missing scale yields 1.0f.
                    0 -> (enterData as EnterTransitionImpl).data.scale?.scale ?: 1.0f
                    1 -> 1.0f
                    2 -> (exitData as ExitTransitionImpl).data.scale?.scale ?: 1.0f
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Returns the animation spec for the segment: the enter spec for PreEnter -> Visible,
     * the exit spec for Visible -> PostExit, and the default spec otherwise or when none is set.
     */
    fun resolveSpec(segment: TransitionSegment): AnimationSpec {
        // Variant 0 reads fade data and every other variant reads scale; through invoke only
        // variant 2 reaches the scale branch.
        return when (variant) {
            0 -> {
                when {
                    segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible) ->
                        (enterData as EnterTransitionImpl).data.fade?.animationSpec
                            ?: androidx.compose.animation.a_2.b
                    // Segments in other directions, such as Visible to PreEnter, fall through to
                    // the default spec.
                    segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit) ->
                        (exitData as ExitTransitionImpl).data.fade?.animationSpec
                            ?: androidx.compose.animation.a_2.b
                    else -> androidx.compose.animation.a_2.b
                }
            }
            else -> {
                when {
                    segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible) ->
                        (enterData as EnterTransitionImpl).data.scale?.animationSpec
                            ?: androidx.compose.animation.a_2.b
                    segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit) ->
                        (exitData as ExitTransitionImpl).data.scale?.animationSpec
                            ?: androidx.compose.animation.a_2.b
                    else -> androidx.compose.animation.a_2.b
                }
            }
        }
    }
}
