/*
 * Turns the index fixed at construction into one route or event object and hands it to callback on
 * every invoke, so one class can serve many no-argument click actions. Indices 0 to 28 have
 * explicit cases, several of them share a target, and any other index falls back to OnRetry.
 */
package app.ui.sections

import app.feature.state.AddLocation
import app.feature.state.ForceRefresh
import app.feature.state.History
import app.feature.state.Incidents
import app.feature.state.KnowMore
import app.feature.state.UserInfo
import app.history.state.CartRoute
import app.history.state.WishlistRoute
import app.location.model.HistoryRoute
import app.location.model.InviteRoute
import app.location.model.LocationRoute
import app.location.model.ReceiptsRoute
import app.location.model.SecurityRoute
import app.routes.AccountRoute
import app.routes.HomeRoute
import app.routes.OrdersRoute
import app.routes.ProfileRoute
import app.routes.SettingsRoute
import app.stuck.NavigateToBack
import app.stuck.OnDismissStuckTutorial
import app.stuck.OnOpenWithKeypadSurveyClosed
import app.stuck.OnRetry
import app.support.AboutRoute
import app.support.FeedbackRoute
import app.support.SupportRoute

// Passes the object selected by index to the callback.
class NavigationActionLambda(
    val index: Int,
    val callback: (Any?) -> Unit
) : () -> Unit {
    /**
     * Delegates, so callers that hold the concrete type can call dispatch directly with the same
     * effect.
     */
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (index) {
            // Indices 0 and 1 both yield HomeRoute; the same doubling holds for 6 and 7
            // (CartRoute), 15 and 16 (SupportRoute), and 19 and 20 (HistoryRoute).
            0 -> {
                callback(HomeRoute)
            }
            1 -> {
                callback(HomeRoute)
            }
            2 -> {
                callback(AccountRoute)
            }
            3 -> {
                callback(OrdersRoute)
            }
            4 -> {
                callback(SettingsRoute)
            }
            5 -> {
                callback(ProfileRoute)
            }
            6 -> {
                // Indices 6 to 8 use routes from app.history.state.
                callback(CartRoute)
            }
            7 -> {
                callback(CartRoute)
            }
            8 -> {
                callback(WishlistRoute)
            }
            9 -> {
                // Indices 9 to 14 pass objects from app.feature.state.
                callback(UserInfo)
            }
            10 -> {
                callback(ForceRefresh)
            }
            11 -> {
                callback(Incidents)
            }
            12 -> {
                callback(AddLocation)
            }
            13 -> {
                callback(KnowMore)
            }
            14 -> {
                callback(History)
            }
            15 -> {
                callback(SupportRoute)
            }
            16 -> {
                callback(SupportRoute)
            }
            17 -> {
                callback(FeedbackRoute)
            }
            18 -> {
                callback(AboutRoute)
            }
            // Indices 19 to 25 all map to routes from app.location.model.
            19 -> {
                callback(HistoryRoute)
            }
            20 -> {
                callback(HistoryRoute)
            }
            21 -> {
                callback(LocationRoute)
            }
            22 -> {
                callback(ReceiptsRoute)
            }
            23 -> {
                callback(InviteRoute)
            }
            24 -> {
                callback(SecurityRoute)
            }
            // Index 25 repeats index 22; both send ReceiptsRoute.
            25 -> {
                callback(ReceiptsRoute)
            }
            26 -> {
                // Indices 26 to 28 pass objects from app.stuck.
                callback(NavigateToBack)
            }
            27 -> {
                callback(OnOpenWithKeypadSurveyClosed)
            }
            28 -> {
                callback(OnDismissStuckTutorial)
            }
            else -> {
                // Any index outside 0 to 28, such as -1 or 29, sends OnRetry rather than failing.
                callback(OnRetry)
            }
        }
    }
}
