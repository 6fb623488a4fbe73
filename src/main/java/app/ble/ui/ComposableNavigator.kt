/*
 * Navigator registered as "composable" that pushes each navigated entry onto its navigator state
 * and pops back to a given entry. It toggles visibleState so that DestinationResolver picks pop
 * transitions after a pop and regular ones after a navigation.
 */
package app.ble.ui

import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationNavigator
import navigation.NavigationOptions
import navigation.NavigatorName

import runtime.Policies

import state.StateFactory

@NavigatorName("composable")
class ComposableNavigator : DestinationNavigator() {
    // Set to true by a pop and back to false by a navigation.
    val visibleState = StateFactory.createState(false, Policies.structural)

    override fun createDestination(): Destination {
        return ComposableDestination(this, ComposableDefaults.content)
    }

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavigationOptions?) {
        for (entry in entries) {
            navigatorState().push(entry)
        }
        // Reset even when entries is empty.
        visibleState.value = false
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        navigatorState().pop(popUpTo, savedState)
        visibleState.value = true
    }
}
