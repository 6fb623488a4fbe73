/*
 * Renders the content for one navigation route, with mode choosing among three composables. Mode 0
 * finds the matching back-stack entry in a state-held list and shows it inside the entry owners'
 * providers. Mode 1 shows the auto-fix screen wired to navigation handlers, and any other mode
 * shows the password route. What callbacks and navHost hold depends on mode, so each branch casts
 * them to a different type, and a mismatch throws ClassCastException.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.history.NavigationFunction
import app.navigation.OpenBoxRouteHandler
import app.ui.callback.ToStringHelper
import app.ui.screens.ScreenComposables
import app.ui.screens3.PasswordRoute
import coroutines.EntryOwners
import navigation.NavBackStackEntry
import navigation.NavigatorController
import runtime.BooleanState
import runtime.BooleanState2
import saveable.EntryStateHolder

class RouteContentLambda(
    private val mode: Int,
    private val callbacks: Any,
    private val navHost: Any,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        when (mode) {
            0 -> {
                // navHost must hold a List in this mode; if no element equals entry, the return
                // leaves this entry with no content, and when two elements are equal the later one
                // is used.
                val entries = (navHost as BooleanState2).value as List<*>
                // Only the topmost visible copy of this entry is shown
                val current = entries.lastOrNull { entry == it } as NavBackStackEntry? ?: return
                EntryOwners.Provide(current, callbacks as EntryStateHolder) {
                    EntryContent(scope, current)
                }
            }
            // Each argument wraps callbacks or navHost in a small handler; remember keeps the
            // error callback from being rebuilt on every recomposition.
            1 -> ScreenComposables.AutoFixScreen(
                onPasswordSuccess = NavigationActionLambda(callbacks as NavigatorController, 3),
                onNavigateToBox = OpenBoxRouteHandler(callbacks, 1),
                errors = remember { ToStringHelper.createCallback(navHost as BooleanState, 13) },
                onDealerCodeSuccess = NavigationFunction(callbacks, 9),
            )
            else -> PasswordRoute(
                onPasswordSuccess = callbacks as () -> Unit,
                onSkip = navHost as () -> Unit,
            )
        }
    }
}
