/*
 * Composes one screen per index and wires the shared onBack and navigator into screen-specific
 * handlers. Index 0 shows an action dialog. Indexes 1 and 3 show the same code-check screen with
 * different handler indexes. Index 2 shows a password route built from the back-stack entry, and
 * any other index shows the login route. The third argument is forwarded as the composer, and the
 * fourth is never read.
 */
package app.navigation

import a0.n_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.backstack.NavBackStackEntryRoute
import app.handlers.NavRouteHandler
import app.ble.ui.NavigationActionLambda
import app.ui.code.CodeScreens
import app.ui.screens3.ComposeScreensKt
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import j2.M_2
import j2.q_2
import metrics.trace.N_2
import app.ui.lambdas.r_2

class ComposableRouteBuilder(
    val onBack: () -> Unit,
    val navigator: M_2,
    val index: Int,
) : Function4<r_2, q_2, n_2, Int, Unit> {
    override fun invoke(p1: r_2, p2: q_2, p3: n_2, p4: Int) {
        when (index) {
            0 -> {
                ComposeScreensKt.OpenActionDialog(
                    null,
                    onBack,
                    NavigationActionLambda(navigator, 2),
                    NavRouteHandler(navigator, 8),
                    p3,
                    0,
                    1,
                )
            }

            1 -> {
                // FlowActionHandler 1 sends the SignupUiModel's phone and code to the signup
                // route, with empty strings in place of nulls.
                CodeScreens.CheckCodeScreen(
                    null,
                    null,
                    onBack,
                    FlowActionHandler(navigator, 1),
                    NavigationActionLambda(navigator, 4),
                    p3,
                    0,
                    3,
                )
            }

            2 -> {
                ComposeScreensKt.PasswordRoute(
                    null,
                    NavBackStackEntryRoute(6, p2, navigator),
                    onBack,
                    p3,
                    0,
                    1,
                )
            }

            3 -> {
                // Same screen as index 1, but FlowActionHandler 2 stores the whole SignupUiModel
                // as data for the signup-data route.
                CodeScreens.CheckCodeScreen(
                    null,
                    null,
                    onBack,
                    FlowActionHandler(navigator, 2),
                    NavigationActionLambda(navigator, 5),
                    p3,
                    0,
                    3,
                )
            }

            else -> {
                // Obtains the LoginViewModel from the current ViewModelStoreOwner through its factory
                val composer = p3 as a0.r_2
                composer.W(1890788296)
                val localViewModelStoreOwner: ViewModelStoreOwner? = d2.b_2.a(composer)
                // With no owner there is nothing to obtain the view model from, so composition
                // stops with this exception.
                if (localViewModelStoreOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = g.c_2.l(localViewModelStoreOwner, composer)
                composer.W(1729797275)
                // Owners with a default factory supply their own creation extras; any other owner
                // gets c2.a_2.b.
                val extras = if (localViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    localViewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    c2.a_2.b
                }
                val viewModel = N_2.w0(LoginViewModel::class.java, localViewModelStoreOwner, factory, extras, composer)
                composer.r(false)
                composer.r(false)
                // FlowActionHandler 5 falls through to its else branch, so a submitted phone
                // string leads to the phone-check route.
                ComposeScreensKt.LoginRoute(
                    viewModel as LoginViewModel,
                    onBack,
                    FlowActionHandler(navigator, 5),
                    NavigationActionLambda(navigator, 6),
                    composer,
                    8,
                )
            }
        }
    }
}
