/*
 * Packs one of eighteen composable calls into a single Function2<Composer, Int, Unit> so that a
 * restart can run it again with the saved arguments. An instance holds two flag ints, an owner
 * code and three untyped arguments. invoke derives one changed value from the stored flags. The
 * owner code then picks the target composable, casts the three arguments to the types that target
 * needs, and passes along the composer, the derived flags and the stored default flags. No field
 * is mutable, so every invocation of one instance sees the same inputs.
 */
package app.compose.lambdas

import W.u1_2
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import app.compat2.ComposableScreens
import app.compat2.UiUtils
import app.compose.screens.ComposeScreens
import app.country.CountrySelectionUiState
import app.helpers2.AppHelpers
import app.location.model.LocationSelectionUiState
import app.lock.identification2.LockIdentificationUiState
import app.fenbenex.FenbeNexContent
import app.login.LoginScreen
import app.nps3.NpsUiState
import app.openlock.OpenLockUiState
import app.phoneauth.CheckPhoneStateUiModel
import app.pickup.PickupStateHolder
import app.ui.components.ComposerImplHolder
import app.ui.screens.EnvironmentsScreen
import app.ui.screens.LabelStyle
import app.ui.screens.LabelValue
import app.ui.screens.ScreenComposables
import app.ui.screens.SizedContentScreen
import app.ui.screens3.OpenLockContent
import app.ui.screens3.PasswordRoute
import app.ui.screens3.RetryableState
import app.ui.support.ComposeComponents
import app.ui.support.ComposeSupportKt
import app.ui.support.SizeDefaults
import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.gardato.auth.presentation.features.login.LoginViewModel
import returns.Claiming
import returns.Content
import returns.ContentState

// Restart lambda shared by several screens; owner selects which composable is re-invoked.
class ScreenLambda(
    val _changedFlags: Int,
    val _defaultFlags: Int,
    val owner: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Secondary constructor that takes the arguments in the order arg0, arg2, arg1, with arg1
     * typed as a Function1. It forwards them to the primary constructor by name, so arg1 still
     * lands in the second slot. Example: ScreenLambda(state, host, onSelected, 0, 0, 14) stores
     * state, onSelected and host as arg0, arg1 and arg2.
     */
    constructor(
        arg0: Any?,
        arg2: Any?,
        arg1: Function1<*, *>,
        _changedFlags: Int,
        _defaultFlags: Int,
        owner: Int,
    ) : this(_changedFlags, _defaultFlags, owner, arg0, arg1, arg2)

    /**
     * The Int the caller passes is never read. The flags given to the target always come from the
     * values captured at construction, so each re-invocation is driven by the same stored
     * _changedFlags and _defaultFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of the stored changed flags before passing them through shuffleBits.
        // The result is computed once and shared by every branch.
        val changedValue = ComposeScreens.shuffleBits(_changedFlags or 1)
        // Each branch casts without checking. An owner code paired with arguments of other types
        // fails with ClassCastException when invoked, not when constructed. Any owner outside 0 to
        // 16, negative values included, falls through to LabeledTextRow.
        when (owner) {
            0 -> ComposableScreens.LocationSelectionScreen(
                state = arg0 as LocationSelectionUiState,
                onLocationSelected = arg1 as Function1<Any?, Unit>,
                snackbarHostState = arg2 as u1_2,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            1 -> FenbeNexContent.FenbeNexScreen(
                state = arg0 as LockIdentificationUiState,
                onIdentificationError = arg1 as Function1<Any?, Unit>,
                snackbarHostState = arg2 as u1_2,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            2 -> SizedContentScreen.Content(
                viewState = arg0 as SizeDefaults,
                onSizeSelected = arg1 as Function1<Any?, Unit>,
                snackbarHostState = arg2 as u1_2,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            3 -> AppHelpers.StatusScreen(
                state = arg0 as OpenLockUiState,
                onAction = arg1 as Function1<Any?, Unit>,
                snackbarHostState = arg2 as u1_2,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            // Owners 4 and 10 expect a ScaffoldState in arg2, where owners 0, 1, 2, 3 and 14
            // expect a u1_2 there. For example, owner 4 hands an NpsUiState and a ScaffoldState to
            // OpenLockContent.
            4 -> OpenLockContent(
                state = arg0 as NpsUiState,
                onAction = arg1 as Function1<Any?, Unit>,
                scaffoldState = arg2 as ScaffoldState,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            // Owners 5 to 8, like the fallback branch, expect a ComposerImplHolder in arg2. Among
            // these, only owner 5 takes a callback with no argument.
            5 -> RetryableState(
                navigationState = arg0 as PickupStateHolder,
                onCancel = arg1 as Function0<Unit>,
                composerImplHolder = arg2 as ComposerImplHolder,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            6 -> ScreenComposables.StateSwitcher(
                content = arg0 as ContentState,
                retry = arg1 as Function1<Any?, Unit>,
                composerImplHolder = arg2 as ComposerImplHolder,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            7 -> AppHelpers.ReturnContentScreen(
                content = arg0 as Claiming,
                onReturnToHome = arg1 as Function1<Any?, Unit>,
                composerImplHolder = arg2 as ComposerImplHolder,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            8 -> ComposeSupportKt.ReturnContent(
                content = arg0 as Content,
                retry = arg1 as Function1<Any?, Unit>,
                composerImplHolder = arg2 as ComposerImplHolder,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            // For owners 9, 11, 12, 13 and 16, arg2 holds a function rather than a state holder.
            // Its arity differs per owner: none for 9, 11 and 13, two for 12 and 16.
            9 -> AppHelpers.ConfirmOpenBoxScreen(
                viewModel = arg0 as ConfirmOpenBoxViewModel,
                check = arg1 as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
                buildRequest = arg2 as Function0<Unit>,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            10 -> ComposeComponents.phoneStateContent(
                state = arg0 as CheckPhoneStateUiModel,
                onAction = arg1 as Function1<Any?, Unit>,
                scaffoldState = arg2 as ScaffoldState,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            11 -> PasswordRoute(
                passwordViewModel = arg0 as PasswordViewModel,
                onBack = arg1 as Function0<Unit>,
                onPasswordSelected = arg2 as Function0<Unit>,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            12 -> ComposeComponents.navigationContent(
                scaffoldState = arg0 as ScaffoldState,
                onSignedOut = arg1 as Function0<Unit>,
                onClaimPackage = arg2 as Function2<Any?, Any?, Unit>,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            // Here arg2 supplies navigateToEnvironment and arg1 supplies openWebview. This is the
            // reverse of the slot order owner 16 uses for parameters with the same names.
            13 -> ComposeScreens.countrySelectionScreen(
                viewModel = arg0 as CountrySelectionViewModel,
                navigateToEnvironment = arg2 as Function0<Unit>,
                openWebview = arg1 as Function1<Any?, Unit>,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            14 -> ComposableScreens.ContentScreen(
                state = arg0 as CountrySelectionUiState,
                onCountrySelected = arg1 as Function1<Any?, Unit>,
                snackbarHostState = arg2 as u1_2,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            // Owner 15 reads the composer holder from arg0 and the CountryUiModel from arg2, while
            // the selection callback stays in arg1.
            15 -> EnvironmentsScreen.countryItem(
                composerImplHolder = arg0 as ComposerImplHolder,
                country = arg2 as CountryUiModel,
                onCountrySelected = arg1 as Function1<Any?, Unit>,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            16 -> LoginScreen(
                viewModel = arg0 as LoginViewModel,
                navigateToEnvironment = arg1 as Function0<Unit>,
                openWebview = arg2 as Function2<Any?, Any?, Unit>,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )

            else -> UiUtils.LabeledTextRow(
                row = arg0 as LabelValue,
                valueStyle = arg1 as LabelStyle,
                composerImplHolder = arg2 as ComposerImplHolder,
                composer = p1,
                changed = changedValue,
                default = _defaultFlags
            )
        }
    }
}
