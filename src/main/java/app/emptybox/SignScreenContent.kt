package app.emptybox

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import app.navigation.NavigationTarget
import com.gardato.android.R
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneContent
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.sign.login.LoginContent
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The sign fragment's content: its own steps, each with its view model scoped to the step and
 * reading the step's arguments from its saved state. The phone check leads a registered phone to
 * the login, which leaves the sign flow for home once logged in.
 */
@Composable
fun ScreenContent(fragment: SignFragment) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = ROUTE_CHECK_PHONE) {
        composable(ROUTE_CHECK_PHONE) { entry ->
            CheckPhoneContent(
                viewModel = signViewModel<CheckPhoneViewModel>(fragment, entry),
                onSelectCountry = fragment::navigateToCountrySelection,
            ) { target, phone ->
                when (target) {
                    NavigationTarget.LOGIN -> navController.navigate("$ROUTE_LOGIN/${Uri.encode(phone)}")
                    NavigationTarget.SIGNUP -> navController.navigate("$ROUTE_CHECK_CODE/${Uri.encode(phone)}")
                }
            }
        }
        composable(
            "$ROUTE_LOGIN/{$ARG_PHONE}",
            arguments = listOf(navArgument(ARG_PHONE) { type = NavType.StringType }),
        ) { entry ->
            LoginContent(signViewModel<LoginViewModel>(fragment, entry), navController::navigateToPasswordRecovery) {
                fragment.findNavController().navigate(R.id.action_signFragment_to_homeFragment)
            }
        }
        // A new user (not one who set a forgotten password again) reaches home as such: it asks
        // them about the offers.
        signUpSteps(fragment, navController) { newUser ->
            fragment.findNavController().navigate(R.id.action_signFragment_to_homeFragment, bundleOf("newUser" to newUser))
        }
    }
}

/**
 * The step's view model, kept by the step and built by the app's view model factory (the
 * fragment's), with the step's arguments in its saved state.
 */
@Composable
internal inline fun <reified VM : ViewModel> signViewModel(fragment: SignFragment, entry: NavBackStackEntry): VM =
    viewModel(
        viewModelStoreOwner = entry,
        factory = DefaultViewModelFactories.getFragmentFactory(fragment, entry.defaultViewModelProviderFactory),
    )

private const val ROUTE_CHECK_PHONE = "checkPhone"
private const val ROUTE_LOGIN = "login"
private const val ROUTE_CHECK_CODE = "checkCode"
private const val ARG_PHONE = "phone"
