/*
 * Navigates to one of three collection routes when invoked: mode 0 goes to
 * LocationSelectionDestination, 1 to OpenScreenDestination, and any other value to
 * HomeDestination.
 */
package app.lock.navigation

import androidx.navigation.NavHostController
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import components.ComposeComponents
import kotlin.jvm.internal.Lambda

class CollectionActionLambda(
    val navController: NavHostController,
    val collection: CollectionUiModel,
    val mode: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> navigateTo(LocationSelectionDestination)
            1 -> navigateTo(OpenScreenDestination)
            else -> navigateTo(HomeDestination)
        }
    }

    private fun navigateTo(route: CollectionRoute) {
        // Every navigation wraps the collection in a one-entry map under CollectionKey.COLLECTION
        // and applies it to the route before buildPath is called.
        val args = ComposeComponents.mapOfPair(Pair(CollectionKey.COLLECTION, collection))
        ComposeComponents.applyArguments(route, args)
        navController.navigate(route.buildPath())
    }
}
