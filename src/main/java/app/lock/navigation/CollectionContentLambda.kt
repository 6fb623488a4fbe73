/*
 * Provides the composable content for the location-selection destination. On every invocation it
 * creates two new CollectionActionLambda instances for the same collection. Mode 1 leads to
 * OpenScreenDestination, and mode 2 falls through to HomeDestination. Both are passed, together
 * with the four stored callbacks, to LocationSelectionScreen.
 */
package app.lock.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import kotlin.jvm.internal.Lambda
import selection.LocationSelectionScreen
import app.ui.lambdas.r_2

class CollectionContentLambda(
    val onScanCode: Function0<Unit>,
    val onLockIdentification: Function0<Unit>,
    val onLocation: Function0<Unit>,
    val onCollection: Function0<Unit>,
    val navController: NavHostController,
    val collection: CollectionUiModel,
) : Lambda<Unit>(4),
    Function4<r_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: r_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val toOpenScreen = CollectionActionLambda(navController, collection, 1)
        val toHome = CollectionActionLambda(navController, collection, 2)
        // Argument order matters: the open-screen action sits between onLockIdentification and
        // onLocation, and the home action is the last one before the composer.
        LocationSelectionScreen(
            null,
            onScanCode,
            onLockIdentification,
            toOpenScreen,
            onLocation,
            onCollection,
            toHome,
            composer,
            0,
            1
        )
    }
}
