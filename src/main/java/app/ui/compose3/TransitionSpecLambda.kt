/*
 * Holds reusable lambdas: two that double an Int and a transition spec that cross-fades
 * AnimatedContent screens.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.stuck.ScreenState

object TransitionSpecLambda {
    /**
     * Int multiplication wraps on overflow; for example, 1,500,000,000 doubles to a negative
     * value.
     */
    val DoubleInstance: (Int) -> Int = { it * 2 }

    val DoubleInstanceAlt: (Int) -> Int = { it * 2 }

    /**
     * Both fades use the default tween and run at the same time, so the old screen fades out while
     * the new one fades in.
     */
    val FadeTransitionInstance: (AnimatedContentTransitionScope<ScreenState?>) -> ContentTransform = {
        ContentTransform(fadeIn(animationSpec = tween()), fadeOut(animationSpec = tween()))
    }
}
