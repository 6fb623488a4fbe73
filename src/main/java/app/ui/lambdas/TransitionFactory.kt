package app.ui.lambdas

import app.compose.lambdas2.Transition
import app.compose.lambdas2.TransitionDisposable
import kotlin.jvm.internal.Lambda
import runtime.DisposableScope

/**
 * A Function1 bound to a [Transition].
 * Variant 0 tests whether a value differs from the transition's current state;
 * the other variants create a [TransitionDisposable] for the transition.
 */
class TransitionFactory(
    val transition: Transition,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (variant) {
        // Compares with equals, so a null argument or state is compared without throwing.
        0 -> p1 != transition.currentState.value
        1 -> {
            // The cast only checks the argument type; the scope itself is not used.
            p1 as DisposableScope
            TransitionDisposable(transition, 0)
        }
        else -> {
            p1 as DisposableScope
            // Every variant other than 0 and 1 lands here and passes 1 instead of 0.
            TransitionDisposable(transition, 1)
        }
    }
}
