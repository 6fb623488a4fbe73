/*
 * Packs many UI callbacks into one zero-argument function, where actionId picks the behaviour and
 * receiver is the object it acts on. Each branch casts receiver to the fragment or view model its
 * action expects, so a receiver of the wrong type throws ClassCastException only when invoke runs,
 * not at construction. The branches navigate up or to other destinations, write results for
 * earlier screens, send events to view models, or launch view-model work that logs its failures.
 * Ids 0 to 28 are matched one by one, and any other value falls to the ConfirmOpenBoxViewModel
 * branch.
 */
package app.lock.identification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.confirmopen.ConfirmOpenBoxAction
import app.helpers.navigateToDirection
import app.helpers.openPlayStore
import app.helpers.setFragmentResult
import app.measurement.AppLogger
import app.nav.NavArgsBuilder
import app.openbox.StuckPackageAction
import app.ui.actions.AutoFixAction
import app.ui.actions.CancelAction
import app.ui.support.navigateToSplash
import com.gardato.android.R
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationFragment
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockFragment
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import com.gardato.android.presentation.features.nps.NpsFragment
import com.gardato.android.presentation.features.offline.OfflineFragment
import com.gardato.android.presentation.features.offline.OfflineViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneSmsBSDialogFragment
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import kotlinx.coroutines.launch

class NavigationActionReference(
    private val receiver: Any,
    private val actionId: Int,
) : Function0<Unit> {
    /**
     * Nothing is cached between calls: each invoke repeats the cast and the action, so calling it
     * twice performs the action twice.
     */
    override fun invoke() {
        when (actionId) {
            0 -> (receiver as LockIdentificationFragment).findNavController().navigateUp()
            // The incident flag is written to the back stack entry of R.id.collection.
            // getBackStackEntry throws if that destination is not on the back stack; the error is
            // logged and the navigation below still happens.
            1 -> (receiver as LockIdentificationFragment).run {
                try {
                    findNavController()
                        .getBackStackEntry(R.id.collection)
                        .savedStateHandle["RESULT_COLLECTION_INCIDENT"] = true
                } catch (ex: Exception) {
                    AppLogger.logError(ex)
                }
                navigateToDirection(NavArgsBuilder(R.id.openBoxTroublesFragment))
            }

            // This follows the same pattern as id 1 but opens the error bottom sheet instead of
            // the troubles screen.
            2 -> (receiver as OpenLockFragment).run {
                try {
                    findNavController()
                        .getBackStackEntry(R.id.collection)
                        .savedStateHandle["RESULT_COLLECTION_INCIDENT"] = true
                } catch (ex: Exception) {
                    AppLogger.logError(ex)
                }
                navigateToDirection(NavArgsBuilder(R.id.openBoxErrorBottomSheet))
            }

            3 -> (receiver as OpenLockFragment).navigateToDirection(
                NavArgsBuilder(R.id.bottomConnectionTroublesFragment),
            )
            // Ids 4, 6, 8 and 10 behave the same way. trySend does not suspend, and if the event
            // cannot be delivered, the failure result is not checked.
            4 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel)
                .events
                .trySend(StuckPackageAction.DISMISS)
            // Ids 5, 7, 9 and 11 all move the dialog to its next step.
            5 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel).nextStep()
            6 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel)
                .events
                .trySend(StuckPackageAction.DISMISS)
            7 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel).nextStep()
            8 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel)
                .events
                .trySend(StuckPackageAction.DISMISS)
            9 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel).nextStep()
            10 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel)
                .events
                .trySend(StuckPackageAction.DISMISS)
            11 -> (receiver as OpenBoxStuckPackageDialogFragmentViewModel).nextStep()
            // This opens a mail app addressed to the help address. If no app can handle mailto,
            // the exception is logged, and the screen navigates up in either case.
            12 -> (receiver as BrilaTroHelpFragment).apply {
                try {
                    startActivity(
                        Intent(Intent.ACTION_SENDTO)
                            .setData(Uri.parse("mailto:"))
                            .putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf(getString(R.string.help_email)),
                            ),
                    )
                } catch (ex: ActivityNotFoundException) {
                    AppLogger.logError(ex)
                }
                findNavController().navigateUp()
            }
            13 -> (receiver as BrilaTroHelpFragment).apply {
                openPlayStore(getString(R.string.all_markets_playstore_detail_package))
                findNavController().navigateUp()
            }
            // The refresh result is set before navigating up, so the previous screen can read it
            // when it returns.
            14 -> (receiver as BrilaTroHelpFragment).apply {
                setFragmentResult("RESULT_REFRESH_ASKED", true)
                findNavController().navigateUp()
            }
            // Any Fragment is accepted here, because only navigateToSplash is called on it.
            15 -> (receiver as Fragment).navigateToSplash()
            16 -> {
                val localViewModel = receiver as BrilaTroHelpViewModel
                // Logout runs on ioDispatcher and invoke returns at once. A failure is logged and
                // is not passed back to the caller.
                localViewModel.viewModelScope.launch(localViewModel.ioDispatcher) {
                    try {
                        localViewModel.performLogout()
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                    }
                }
            }
            17 -> (receiver as NpsFragment).apply {
                // When the fragment is no longer added, this action does nothing.
                if (isAdded) {
                    findNavController().navigateUp()
                }
            }
            18 -> (receiver as OfflineFragment).apply {
                // The flag is set before navigating up, so whoever listens for offline_result
                // receives true.
                setFragmentResult("offline_result", true)
                findNavController().navigateUp()
            }
            19 -> {
                val localViewModel = receiver as OfflineViewModel
                // Reloading follows the same pattern as the logout action: it runs in the
                // background on ioDispatcher and any failure is only logged.
                localViewModel.viewModelScope.launch(localViewModel.ioDispatcher) {
                    try {
                        localViewModel.reloadApp()
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                    }
                }
            }
            20 -> (receiver as ChangePasswordFragment)
                .findNavController()
                .navigateUp()
            21 -> (receiver as ChangePasswordFragment)
                .apply {
                    // If there is no previous back stack entry, the safe calls skip setting the
                    // result, but navigateUp still runs.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "RESULT_SET_PASSWORD",
                        "RESULT_SUCCESS",
                    )
                }.findNavController()
                .navigateUp()
            22 -> (receiver as VerifyPhoneFragment)
                .findNavController()
                .navigateUp()
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            23 -> (receiver as VerifyPhoneSmsBSDialogFragment).dismissAllowingStateLoss()
            24 -> (receiver as CancelDeliveryViewModel).apply {
                // Cierre sin efecto: no cancela la entrega.
                // Solo registra el cierre y emite el evento para cerrar la pantalla.
                trackEvent("rtn_user_closing_clicked", "screen" to "confirm_cancel_delivery")
                sendEvent(CancelAction)
            }
            // The tracking event is recorded right away. collectDeliveryState runs afterwards in
            // the background with no lock direction, and its failures are logged.
            25 -> (receiver as CancelDeliveryViewModel).apply {
                trackEvent("rtn_confirm_cancel_delivery_btn")
                viewModelScope.launch(ioDispatcher) {
                    try {
                        collectDeliveryState(lockNavDirection = null)
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                    }
                }
            }
            26 -> (receiver as DetailFragment).findNavController().navigateUp()
            27 -> (receiver as LockFragment)
                .navigateToDirection(
                    NavArgsBuilder(R.id.detailFragment),
                )

            // The close is logged before AutoFixAction is handled, so the event is recorded even
            // if handling the action fails.
            28 -> (receiver as AutoFixViewModel).apply {
                logEvent("rtn_user_closing_clicked", "screen" to "autofix")
                handleAction(AutoFixAction)
            }
            else -> (receiver as ConfirmOpenBoxViewModel).apply {
                logEvent("rtn_user_closing_clicked", "screen" to "confirm_open_box")
                val autoAction = ConfirmOpenBoxAction

                viewModelScope.launch {
                    try {
                        sendAction(autoAction)
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                    }
                }
            }
        }
    }
}
