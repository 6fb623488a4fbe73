/*
 * Supplies the exit counterpart: a fade-out over a 700 ms tween, the same duration as this
 * package's fade-in transitions, for any scope.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

object FadeOutTransitionLambda : (AnimatedContentTransitionScope<Any?>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ExitTransition {
        return fadeOut(tween(700))
    }
}
