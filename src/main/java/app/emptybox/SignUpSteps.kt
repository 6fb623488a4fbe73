package app.emptybox

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeContent
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationContent
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.android.presentation.features.sign.information.SignUpLocationResult
import com.gardato.android.presentation.features.sign.information.openSignUpLocationSelection
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.gardato.android.presentation.features.sign.password.PasswordContent
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The sign flow's sign-up, for a phone that the phone check found new: the code sent by SMS to
 * the phone, the personal information, then the password, which creates the account and signs
 * in with it. Each step hands the signup data on to the next in its arguments. onSignedIn runs,
 * told whether the account is new, once signed in, the session's tokens stored; an account
 * created whose sign-in failed goes on to the login of its phone.
 */
internal fun NavGraphBuilder.signUpSteps(fragment: SignFragment, navController: NavController, onSignedIn: (newUser: Boolean) -> Unit) {
    composable(
        "$ROUTE_CHECK_CODE/{$ARG_PHONE}",
        arguments = listOf(navArgument(ARG_PHONE) { type = NavType.StringType }),
    ) { entry ->
        CheckCodeContent(viewModel = signUpCodeViewModel(fragment, entry)) { data ->
            navController.navigateWithArguments(ROUTE_INFORMATION, bundleOf(ARG_DATA to data))
        }
    }
    composable(ROUTE_INFORMATION) { entry ->
        val viewModel = signViewModel<PersonalInformationViewModel>(fragment, entry)
        SignUpLocationResult(fragment, viewModel)
        PersonalInformationContent(viewModel = viewModel, onPickLocation = { fragment.openSignUpLocationSelection() }) { info ->
            navController.navigateWithArguments(ROUTE_PASSWORD, bundleOf(ARG_DATA to info.toSignupUiModel()))
        }
    }
    // The forgotten password's recovery: a code sent to the registered phone, then the new
    // password, which is set and signed in with.
    composable(
        "$ROUTE_RECOVER_CODE/{$ARG_PHONE}",
        arguments = listOf(navArgument(ARG_PHONE) { type = NavType.StringType }),
    ) { entry ->
        CheckCodeContent(viewModel = signViewModel<CheckCodeViewModel>(fragment, entry)) { data ->
            navController.navigateWithArguments(
                ROUTE_RECOVER_PASSWORD,
                bundleOf(ARG_PHONE to data.phoneNumber, ARG_CODE to data.verificationCode),
            )
        }
    }
    listOf(ROUTE_PASSWORD, ROUTE_RECOVER_PASSWORD).forEach { route ->
        composable(route) { entry ->
            PasswordContent(
                viewModel = signViewModel<PasswordViewModel>(fragment, entry),
                onSignedIn = { onSignedIn(route == ROUTE_PASSWORD) },
                onLoginFailed = {
                    val phone = entry.arguments?.let { BundleCompat.getParcelable(it, ARG_DATA, SignupUiModel::class.java) }
                        ?.phoneNumber ?: entry.arguments?.getString(ARG_PHONE).orEmpty()
                    navController.navigate("$ROUTE_LOGIN/${Uri.encode(phone)}") {
                        popUpTo(ROUTE_CHECK_PHONE)
                    }
                },
            )
        }
    }
}

/** Starts the recovery of the forgotten password of phone, with a code sent to it. */
internal fun NavController.navigateToPasswordRecovery(phone: String) {
    navigate("$ROUTE_RECOVER_CODE/${Uri.encode(phone)}")
}

/**
 * The code step's view model. The step is reached with the new phone alone, so its signup data,
 * which makes the code a sign-up's, is the phone's: it is added to the step's arguments.
 */
@Composable
private fun signUpCodeViewModel(fragment: SignFragment, entry: NavBackStackEntry): CheckCodeViewModel {
    val arguments = Bundle(entry.arguments ?: Bundle())
    arguments.putParcelable(ARG_DATA, SignupUiModel(phoneNumber = arguments.getString(ARG_PHONE)))
    val extras: CreationExtras = MutableCreationExtras(entry.defaultViewModelCreationExtras).apply {
        set(androidx.lifecycle.DEFAULT_ARGS_KEY, arguments)
    }
    return viewModel(
        viewModelStoreOwner = entry,
        factory = DefaultViewModelFactories.getFragmentFactory(fragment, entry.defaultViewModelProviderFactory),
        extras = extras,
    )
}

/** Goes on to the step of route with arguments, which its view model reads from its saved state. */
private fun NavController.navigateWithArguments(route: String, arguments: Bundle) {
    val destination = checkNotNull(graph.findNode(route)) { "No sign-up step $route" }
    navigate(destination.id, arguments)
}

/** The signup data of the account info that the personal information step filled in. */
private fun SetupAccountInfoModel.toSignupUiModel(): SignupUiModel =
    SignupUiModel(
        acceptsCommunications = acceptsCommunications,
        acceptsThirdPartyCommunications = acceptsThirdPartyCommunications,
        acceptsTermsAndConditions = acceptsTermsAndConditions,
        locationId = locationId,
        addressLine = addressLine,
        fullName = fullName,
        phoneNumber = phoneNumber,
        email = email,
        password = password,
        verificationCode = verificationCode,
        campaign = campaign,
    )

private const val ROUTE_CHECK_PHONE = "checkPhone"
private const val ROUTE_CHECK_CODE = "checkCode"
private const val ROUTE_INFORMATION = "information"
private const val ROUTE_PASSWORD = "password"
private const val ROUTE_LOGIN = "login"
private const val ROUTE_RECOVER_CODE = "recoverCode"
private const val ROUTE_RECOVER_PASSWORD = "recoverPassword"
private const val ARG_CODE = "code"
private const val ARG_PHONE = "phone"
private const val ARG_DATA = "data"
