/*
 * Builds a confirm_cancel_delivery route from its five arguments and hands it to the navigator.
 */
package app.navigation

import j2.M_2
import j2.w_2

class CancelDeliveryAction(
    val navigator: M_2,
) : Function5<String, String, String, String, Boolean, Unit> {
    override fun invoke(returnId: String, boxId: String, boxCode: String, lockId: String, goAutoFix: Boolean) {
        // Segments appear in parameter order, and goAutoFix renders as "true" or "false".
        val route = "confirm_cancel_delivery/$returnId/$boxId/$boxCode/$lockId/$goAutoFix"
        // Navigates with the default options and extras
        w_2.p(navigator, route, null, 6)
    }
}
