/*
 * Picks the enter transition (kind 0) or the exit transition (other kinds) for a navigation
 * animation. It takes the animated entry's ComposableDestination, walks Destinations.hierarchy
 * from it, and uses the first non-null transition. After a pop, as flagged by the navigator's
 * visibleState, it uses the pop variants with popResolver; otherwise it uses the regular variants
 * with defaultResolver.
 */
package app.ble.ui

import kotlin.jvm.internal.Lambda

import navigation.BackStackEntry
import navigation.Destinations

import transition.EnterSpec
import transition.ExitSpec
import transition.TransitionScope

/**
 * popResolver and defaultResolver are fallbacks, used only when no destination in the hierarchy
 * yields a transition.
 */
class DestinationResolver(
    navigator: ComposableNavigator,
    popResolver: Function1<Any?, Any?>,
    defaultResolver: Function1<Any?, Any?>,
    i: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    val kind: Int
    val navigator: ComposableNavigator
    val popResolver: Function1<Any?, Any?>
    val defaultResolver: Function1<Any?, Any?>

    init {
        kind = i
        this.navigator = navigator
        this.popResolver = popResolver
        this.defaultResolver = defaultResolver
    }

    // Walks the destination hierarchy for the first transition it defines, else uses the fallback.
    override fun invoke(obj: Any?): Any? {
        var result: Any? = null
        if (kind == 0) {
            val transition = obj as TransitionScope
            // The entering entry is the target state; its destination must be a
            // ComposableDestination, or the cast throws.
            val destination = (transition.targetState() as BackStackEntry).destination as ComposableDestination
            if (navigator.visibleState.value as Boolean) {
                for (element in Destinations.hierarchy(destination)) {
                    // Non-composable elements, null transition lambdas and lambdas that return
                    // null all count as undefined; if the destination has none but its parent
                    // defines popEnterTransition, the parent's result is used.
                    val enter: EnterSpec? = if (element is ComposableDestination) {
                        element.popEnterTransition?.invoke(transition) as EnterSpec?
                    } else {
                        null
                    }
                    if (enter != null) {
                        result = enter
                        break
                    }
                }
                if (result == null) {
                    result = popResolver.invoke(transition) as EnterSpec?
                }
                // Returns here so that the regular transitions are not consulted after a pop.
                return result
            }
            for (element in Destinations.hierarchy(destination)) {
                val enter: EnterSpec? = if (element is ComposableDestination) {
                    element.enterTransition?.invoke(transition) as EnterSpec?
                } else {
                    null
                }
                if (enter != null) {
                    result = enter
                    break
                }
            }
            if (result == null) {
                result = defaultResolver.invoke(transition) as EnterSpec?
            }
            // May be null when the fallback returns null.
            return result
        } else {
            val transition = obj as TransitionScope
            // The leaving entry is the initial state, so exit transitions come from the
            // destination navigation started at.
            val destination = (transition.initialState() as BackStackEntry).destination as ComposableDestination
            // Same choice as for entering: a true visibleState selects popExitTransition and
            // popResolver.
            if (navigator.visibleState.value as Boolean) {
                for (element in Destinations.hierarchy(destination)) {
                    val exit: ExitSpec? = if (element is ComposableDestination) {
                        element.popExitTransition?.invoke(transition) as ExitSpec?
                    } else {
                        null
                    }
                    if (exit != null) {
                        result = exit
                        break
                    }
                }
                if (result == null) {
                    result = popResolver.invoke(transition) as ExitSpec?
                }
                return result
            }
            for (element in Destinations.hierarchy(destination)) {
                val exit: ExitSpec? = if (element is ComposableDestination) {
                    element.exitTransition?.invoke(transition) as ExitSpec?
                } else {
                    null
                }
                if (exit != null) {
                    result = exit
                    break
                }
            }
            if (result == null) {
                result = defaultResolver.invoke(transition) as ExitSpec?
            }
            return result
        }
    }
}
