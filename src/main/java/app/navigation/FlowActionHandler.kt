/*
 * Turns a screen's result into a navigation step chosen by index. Locker details become an
 * auto_fix path. Signup models and phone strings are first stored in RouteArguments against a
 * route object, and that object's built route is then opened.
 */
package app.navigation

import app.routing.RouteArguments
import app.ui.lambdas.PhoneCheckRoute
import app.ui.lambdas.PhoneUpdateRoute
import app.ui.lambdas.RouteOptions
import app.ui.lambdas.ScreenRoutes
import app.ui.lambdas.SetupAccountRoute
import app.ui.lambdas.SignupDataRoute
import app.ui.lambdas.SignupRoute
import app.ui.screens.ScreenComposables
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import j2.M_2
import j2.w_2

class FlowActionHandler(
    val navigator: M_2,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each navigation call uses the default options and extras
        when (index) {
            0 -> {
                // The four locker fields fill the path in order, so returnId r1, boxId b2, boxCode
                // c3 and lockId l4 give "auto_fix/r1/b2/c3/l4".
                val locker = p1 as LockerUiModel
                w_2.p(
                    navigator,
                    "auto_fix/${locker.returnId}/${locker.boxId}/${locker.boxCode}/${locker.lockId}",
                    null,
                    6,
                )
            }

            1 -> {
                val model = p1 as SignupUiModel
                val route = SignupRoute
                RouteArguments.setArguments(
                    route,
                    mapOf(
                        ScreenRoutes.PHONE to (model.phoneNumber ?: ""),
                        ScreenRoutes.CODE to (model.verificationCode ?: ""),
                    ),
                )
                w_2.p(navigator, route.buildRoute(), null, 6)
            }

            2 -> {
                val model = p1 as SignupUiModel
                val route = SignupDataRoute
                RouteArguments.setDataArguments(route, mapOf(ScreenRoutes.DATA to model))
                // This is the only branch that calls navigator.o with RouteOptions.SIGNUP_DATA
                // instead of the shared w_2.p call.
                navigator.o(route.buildRoute(), RouteOptions.SIGNUP_DATA)
            }

            3 -> {
                // The setup model is converted to a SignupUiModel first, so the setup-account
                // route carries the same data type as the signup-data route.
                val setupModel = ScreenComposables.toSignupUiModel(p1 as SetupAccountInfoModel)
                val route = SetupAccountRoute
                RouteArguments.setDataArguments(route, mapOf(ScreenRoutes.DATA to setupModel))
                w_2.p(navigator, route.buildRoute(), null, 6)
            }

            4 -> {
                val route = PhoneUpdateRoute
                RouteArguments.setArguments(route, mapOf(ScreenRoutes.PHONE to p1 as String))
                w_2.p(navigator, route.buildRoute(), null, 6)
            }

            else -> {
                // Any index outside 0–4 opens the phone-check route, which ComposableRouteBuilder
                // relies on with index 5.
                val route = PhoneCheckRoute
                RouteArguments.setArguments(route, mapOf(ScreenRoutes.PHONE to p1 as String))
                w_2.p(navigator, route.buildRoute(), null, 6)
            }
        }
    }
}
