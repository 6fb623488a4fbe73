/*
 * Registers three composable destinations on a navigation graph builder, all sharing the captured
 * collection and callbacks. Each destination takes its path from a destination object, declares a
 * single argument named "collection", and gets a content lambda that draws its screen. Home uses
 * CheckPhoneContentLambda in mode 0, location selection uses CollectionContentLambda, and the open
 * screen uses LockIdentificationContentLambda in mode 0. They are added in that order.
 */
package app.lock.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import argumentactions.ActionLambda
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import destinations.Destinations
import home.presentation.mappers.ComposeErrors
import kotlin.jvm.internal.Lambda
import navarguments.ArgumentBuilders

class LockBleNavGraphLambda(
    val collection: CollectionUiModel,
    val onScanCode: Function0<Unit>,
    val onLockIdentification: Function0<Unit>,
    val navController: NavHostController,
    val onLocation: Function0<Unit>,
    val onCollection: Function0<Unit>,
    val onRegisterLock: Function0<Unit>,
    val onHelp: Function0<Unit>,
) : Lambda<Unit>(1),
    Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        val homePath = HomeDestination.path
        val homeArguments = ComposeErrors.singleList(
            ArgumentBuilders.namedArgument("collection", ActionLambda(collection, 4))
        )
        // Home content receives onScanCode as its continue action and onLockIdentification as its
        // chat action, and builds its collection action from the shared controller.
        val homeContent = CheckPhoneContentLambda(onScanCode, onLockIdentification, navController, collection)
        Destinations.composable(
            builder,
            homePath,
            homeArguments,
            i0.c_2(1325717634, homeContent, true),
            124
        )

        val selectionPath = LocationSelectionDestination.path
        // The selection and open-screen arguments are set up by NavArgumentLambda.FIRST and
        // SECOND, which both give the argument the type CollectionUiModelNavType.
        val selectionArguments = ComposeErrors.singleList(
            ArgumentBuilders.namedArgument("collection", NavArgumentLambda.FIRST)
        )
        val selectionContent = CollectionContentLambda(
            onScanCode,
            onLockIdentification,
            onLocation,
            onCollection,
            navController,
            collection
        )
        Destinations.composable(
            builder,
            selectionPath,
            selectionArguments,
            i0.c_2(-1016755221, selectionContent, true),
            124
        )

        val openScreenPath = OpenScreenDestination.path
        val openScreenArguments = ComposeErrors.singleList(
            ArgumentBuilders.namedArgument("collection", NavArgumentLambda.SECOND)
        )
        // The open screen's three actions are, in order, onRegisterLock, onHelp and
        // onLockIdentification.
        val openScreenContent = LockIdentificationContentLambda(onRegisterLock, onHelp, onLockIdentification)
        Destinations.composable(
            builder,
            openScreenPath,
            openScreenArguments,
            i0.c_2(1674208202, openScreenContent, true),
            124
        )
    }
}
