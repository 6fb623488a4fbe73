/*
 * Runs one navigation action on the held controller, chosen by kind. Kind 0 navigates up, and
 * kinds 1 to 3 all go to "customer_care" through navigateDefault. Kinds 4 and 5 navigate to
 * ScreenRoutes.target.route with the primary and secondary argument. Any other kind pops the
 * current destination.
 */
package app.ble.ui

import kotlin.jvm.internal.Lambda

import navigation.HostController
import navigation.NavigationController

import screens.ScreenArgument
import screens.ScreenRoutes

class NavigationActionLambda(navigationController: HostController, i: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    val kind: Int
    val controller: HostController

    init {
        kind = i
        controller = navigationController
    }

    override fun invoke(): Any? {
        runAction()
        return Unit
    }

    fun runAction() {
        // The HostController is used through its NavigationController type.
        val navController: NavigationController = controller
        when (kind) {
            0 -> navController.navigateUp()
            1 -> NavigationController.navigateDefault(navController, "customer_care", null, 6)
            2 -> NavigationController.navigateDefault(navController, "customer_care", null, 6)
            3 -> NavigationController.navigateDefault(navController, "customer_care", null, 6)
            4 -> navController.navigate(ScreenRoutes.target.route, ScreenArgument.primary)
            5 -> navController.navigate(ScreenRoutes.target.route, ScreenArgument.secondary)
            else -> navController.popCurrent()
        }
    }
}
