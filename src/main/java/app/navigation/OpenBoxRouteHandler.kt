/*
 * Handles two unrelated argument shapes by index. Index 0 casts its arguments the way
 * ComposableRouteBuilder receives them and shows the cancel-delivery screen, wired to
 * CancelDeliveryAction and NavRouteHandler 7. Any other index treats all four arguments as strings
 * and opens a confirm_open_box route.
 */
package app.navigation

import a0.n_2
import app.handlers.NavRouteHandler
import app.helpers2.AppHelpers
import j2.M_2
import j2.q_2
import j2.w_2
import app.ui.lambdas.r_2

class OpenBoxRouteHandler(
    val navigator: M_2,
    val index: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (index) {
            0 -> {
                // These casts still check types, although only the third argument reaches the
                // screen.
                val scope = p1 as r_2
                val backEntry = p2 as q_2
                val composer = p3 as n_2
                AppHelpers.CancelDeliveryScreen(
                    null,
                    CancelDeliveryAction(navigator),
                    NavRouteHandler(navigator, 7),
                    composer,
                    0,
                    1,
                )
            }

            else -> {
                val returnId = p1 as String
                val boxId = p2 as String
                val boxCode = p3 as String
                val lockId = p4 as String
                // Navigates with the default options and extras
                w_2.p(
                    navigator,
                    "confirm_open_box/$returnId/$boxId/$boxCode/$lockId",
                    null,
                    6,
                )
            }
        }
    }
}
