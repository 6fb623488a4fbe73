/*
 * Supplies an enter transition for animated content: a fade-in over a 700 ms tween, with the scope
 * argument never read.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

object FadeInEnterLambda : (AnimatedContentTransitionScope<Any?>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): EnterTransition {
        return fadeIn(tween(700))
    }
}
