/*
 * Suspend block that does not use its TaskScope. It goes through the entries in staleEntriesFlow's
 * current value. On the dialog navigator's state, it marks complete each entry found neither in
 * that navigator's back stack nor in currentBackStack.
 */
package app.ble.ui

import navigation.BackStackEntry
import navigation.DestinationNavigator

import runtime.StateValue

import snapshots.TrackedList

import support.TaskScope

class PopStaleEntriesSuspend(
    staleEntriesFlow: StateValue,
    navController: DialogNavigator,
    currentBackStack: TrackedList
) : suspend (TaskScope) -> Unit {
    val staleEntriesFlow: StateValue
    val navController: DialogNavigator
    val currentBackStack: TrackedList

    init {
        this.staleEntriesFlow = staleEntriesFlow
        this.navController = navController
        this.currentBackStack = currentBackStack
    }

    // Completes entries that are neither on the back stack nor in the given list.
    override suspend fun invoke(scope: TaskScope) {
        // The value must be a Set of BackStackEntry; an entry found in either list keeps its
        // transition running.
        for (entry in staleEntriesFlow.value as Set<BackStackEntry>) {
            val navigator: DestinationNavigator = navController
            if (!(navigator.navigatorState().backStack.source.value as List<*>).contains(entry) && !currentBackStack.contains(entry)) {
                navigator.navigatorState().markTransitionComplete(entry)
            }
        }
    }
}
