/*
 * Provides composable destination content that shows one of two screens, picked by a mode fixed by
 * the constructor used. The three stored fields mean different things in each mode, and invoke
 * casts them back accordingly. Each constructor's mapping must therefore change together with its
 * matching branch.
 */
package app.lock.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation2.NavigationFunction
import kotlin.jvm.internal.Lambda
import openscreen.OpenScreenInvoke
import permission.LockBlePermissionScreen
import screenactions.ScreenAction
import app.ui.lambdas.r_2

@Suppress("UNCHECKED_CAST")
class LockIdentificationContentLambda private constructor(
    val mode: Int,
    val onConfigure: Function0<Unit>,
    val onConfigureChat: Function<*>,
    val onConfigureBrowser: Any?,
) : Lambda<Unit>(4),
    Function4<r_2, NavBackStackEntry, Composer, Int, Unit> {

    constructor(
        onConfigure: Function0<Unit>,
        onConfigureChat: Function0<Unit>,
        onConfigureBrowser: Function0<Unit>,
    ) : this(0, onConfigure, onConfigureChat, onConfigureBrowser)

    /**
     * Mode 1 stores screenAction in onConfigure, onResult in onConfigureChat and the nav
     * controller in onConfigureBrowser, despite those field names.
     */
    constructor(
        onResult: Function1<*, *>,
        screenAction: ScreenAction,
        navController: NavHostController,
    ) : this(1, screenAction, onResult, navController)

    override fun invoke(
        scope: r_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                OpenScreenInvoke(
                    null,
                    onConfigure,
                    onConfigureChat as Function0<Unit>,
                    onConfigureBrowser as Function0<Unit>,
                    composer,
                    0,
                    1
                )
            }

            else -> {
                // The controller is wrapped in NavigationFunction with code 3, and 0.5f is passed
                // to the permission screen as a fixed value.
                LockBlePermissionScreen(
                    null,
                    onConfigureChat as Function1<Any?, Unit>,
                    onConfigure,
                    NavigationFunction(onConfigureBrowser as NavHostController, 3),
                    0.5f,
                    composer,
                    24576,
                    1
                )
            }
        }
    }
}
