/*
 * Navigator registered as "dialog" that pushes entries with a transition and creates
 * DialogDestination with default content. On pop, it marks complete the in-progress transitions
 * that come after the popped entry.
 */
package app.ble.ui

import errors.Errors

import iterables.IterableSupport

import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationNavigator
import navigation.NavigationOptions
import navigation.NavigatorName

@NavigatorName("dialog")
class DialogNavigator : DestinationNavigator() {
    override fun createDestination(): Destination {
        return DialogDestination(this, DialogDefaults.content)
    }

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavigationOptions?) {
        for (entry in entries) {
            navigatorState().pushWithTransition(entry)
        }
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        navigatorState().pop(popUpTo, savedState)
        // For transitions [A, B, C], popping B gives index 1, so only C at index 2 is completed.
        val popIndex = IterableSupport.indexOf(navigatorState().transitionsInProgress.source.value as Iterable<*>, popUpTo)
        // Completes the transitions of entries above the popped one.
        var index = 0
        for (item in navigatorState().transitionsInProgress.source.value as Iterable<*>) {
            val next = index + 1
            // index only goes negative after passing Int.MAX_VALUE; Errors.indexOverflow is called
            // in that case.
            if (index < 0) {
                Errors.indexOverflow()
                throw NullPointerException()
            }
            val entry = item as BackStackEntry
            if (index > popIndex) {
                navigatorState().markTransitionComplete(entry)
            }
            index = next
        }
    }
}
