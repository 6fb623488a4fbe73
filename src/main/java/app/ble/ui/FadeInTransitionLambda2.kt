/*
 * Gives the same 700 ms fade-in as FadeInEnterLambda from a separate singleton, building a new
 * fadeIn on every call whatever the scope.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

object FadeInTransitionLambda2 : (AnimatedContentTransitionScope<Any?>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): EnterTransition {
        return fadeIn(tween(700))
    }
}
