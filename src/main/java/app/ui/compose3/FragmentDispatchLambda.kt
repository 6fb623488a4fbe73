/*
 * Renders the Compose content of one screen, chosen by an integer switchId, as a lambda the
 * composer can call again. The target object is cast to the type that switchId names, and that
 * type's content function is called. ScreenState uses the Render extension, the auth screens use
 * renderContent and most fragments use Content. Any id outside 0 to 21 shows EnvironmentsScreen
 * for an EnvironmentsViewModel. Every branch passes the stored changed flags with bit 0 set, so
 * the screen recomposes, and every branch ignores the changed argument given to invoke.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationFragment
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockBSDialogFragment
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockFragment
import com.gardato.android.presentation.features.maintenance.MaintenanceFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment
import com.gardato.android.presentation.features.nps.NpsFragment
import com.gardato.android.presentation.features.offline.OfflineFragment
import com.gardato.android.presentation.features.password.change.ChangePasswordFragment
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneSmsBSDialogFragment
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lockers.LockersFragment
import com.gardato.android.presentation.features.sign.SignFragment
import com.gardato.android.presentation.features.splash.SplashFragment
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsDialogFragment
import com.gardato.android.presentation.features.transfer.ReceiveTransferFragment
import com.gardato.auth.presentation.common.compose.phone.PhoneInputFragment
import com.gardato.auth.presentation.features.country.CountrySelectionBSDialogFragment
import com.gardato.auth.presentation.features.login.LoginFragment
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import app.stuck.ScreenState
import environments.EnvironmentsScreen
import screens.Render

/**
 * target must be an instance of the class that matches switchId below; a mismatch throws
 * ClassCastException at the cast when invoke runs, not when the object is constructed.
 */
class FragmentDispatchLambda(
    private val changedFlagsInput: Int,
    private val switchId: Int,
    private val target: Any
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Ids are fixed per screen. For example, switchId 3 with an OpenLockFragment calls that
        // fragment's Content. switchId 22, or any other unlisted value including negatives, falls
        // to the catch-all branch and needs an EnvironmentsViewModel as target.
        when (switchId) {
            // Id 0 is the only branch that calls an extension function: Render, imported from
            // screens, called on a ScreenState.
            0 -> (target as ScreenState).Render(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            // Ids 1 through 18 each cast target to a different fragment and call its Content with
            // the same flags.
            1 -> (target as LockIdentificationFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            2 -> (target as OnboardingOpenLockBSDialogFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            3 -> (target as OpenLockFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            4 -> (target as MaintenanceFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            5 -> (target as BrilaTroHelpFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            6 -> (target as NpsFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            7 -> (target as OfflineFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            8 -> (target as ChangePasswordFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            9 -> (target as CheckPhoneFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            10 -> (target as VerifyPhoneFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            11 -> (target as VerifyPhoneSmsBSDialogFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            12 -> (target as DetailFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            13 -> (target as LockFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            14 -> (target as LockersFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            15 -> (target as SignFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            16 -> (target as SplashFragment).Content(composer, updateChangedFlags(changedFlagsInput or 1))
            17 -> (target as RequestSubscriptionsDialogFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            18 -> (target as ReceiveTransferFragment).Content(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            // Ids 19 to 21 belong to auth fragments whose content function is named renderContent
            // rather than Content.
            19 -> (target as PhoneInputFragment).renderContent(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            20 -> (target as CountrySelectionBSDialogFragment).renderContent(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            // Id 21 is the last listed case. Below it, the catch-all passes target as a view model
            // argument to EnvironmentsScreen.Content instead of calling a method on target.
            21 -> (target as LoginFragment).renderContent(
                composer,
                updateChangedFlags(changedFlagsInput or 1)
            )

            else -> EnvironmentsScreen.Content(target as EnvironmentsViewModel, composer, updateChangedFlags(changedFlagsInput or 1))
        }
    }
}
