/*
 * Wraps many different screen actions as one no-argument function. Each instance holds a target
 * object and an index. On each invocation the target is cast to the type that index expects, and
 * that branch runs. Indices 0 to 28 each have their own branch, and every other value falls to the
 * last branch, which treats the target as an AutoFixDialogFragment. The target and index must
 * match, or the cast throws ClassCastException only when the action fires. Most branches navigate,
 * hand a result back to the previous screen, log an analytics event, or start coroutine work in
 * the target's own scope.
 */
package app.navigation2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import collection.CollectionReason
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.collection.help.HelpCollectionFragment
import com.gardato.android.presentation.features.collection.review.ReviewCollectionBSDialogFragment
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionFragment
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import com.gardato.android.presentation.features.home.HomeFragment
import com.gardato.android.presentation.features.invite.InviteDialogFragment
import com.gardato.android.presentation.features.invite.InviteViewModel
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.lock.ble.LockBleFragment
import com.gardato.android.presentation.features.lock.keypad.autofix.AutoFixDialogFragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import extensions.createNotificationSettingsIntent
import extensions.navigateToDirection
import extensions.openCustomTab
import extensions.openPlayStore
import extensions.setNavigationResult
import app.home.deeplink.HomeToIncidentsAction
import app.home.deeplink.HomeToLocationSelectionAction
import app.ui.invite.OnInviting
import app.lock.navigation.ActionToEmptyBoxInfo
import app.lock.navigation.ActionToLockIdentification
import lock.ActionToReview
import lock.LockSupportChatOrigin
import support.openSupportChat
import transfer.CloseAction
import util.emptyBundle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Screen action bound to [target]; [actionIndex] selects which action runs on invocation.
 */
class NavigationFunction(private val target: Any, val actionIndex: Int) : () -> Unit {
    /**
     * Because of this, an instance can be passed anywhere a () -> Unit handler is expected, and it
     * just delegates to run.
     */
    override fun invoke() {
        run()
    }

    /**
     * Reads nothing but target and actionIndex, so calling it twice repeats the same action, with
     * any navigation or logging it does.
     */
    fun run() {
        when (actionIndex) {
            0 -> {
                val s = target as HelpCollectionFragment
                // Passes a fixed reason and EvsaDexType pair, so this action never depends on user
                // input.
                s.navigateToEvsaDex(
                    CollectionReason.USER_REFUSED_COLLECT_PACKAGE,
                    EvsaDexType.RejectPackage
                )
            }

            1 -> {
                val chainContext = target as HelpCollectionFragment
                // The result is set before navigateUp so the previous screen can read it when it
                // returns. Indices 1 and 2 share this key and differ only in the value.
                chainContext.setNavigationResult("help_collection_action_key", "help_collection_action_transfer")
                chainContext.findNavController().navigateUp()
            }

            2 -> {
                val argsProvider = target as HelpCollectionFragment
                argsProvider.setNavigationResult("help_collection_action_key", "help_collection_action_extend")
                argsProvider.findNavController().navigateUp()
            }

            3 -> {
                val string = target as ReviewCollectionBSDialogFragment
                // runCatching swallows any failure from reading the arguments or showing the
                // Snackbar, so the dialog is still dismissed below.
                runCatching {
                    if (string.argsProvider.value.showMailInfoSent) {
                        // With no parent fragment the run block is skipped and no Snackbar
                        // appears. The Snackbar is attached to the parent's view because this
                        // dialog is about to close.
                        string.parentFragment?.run {
                            Snackbar.make(
                                requireView(),
                                string.getString(2132018181),
                                Snackbar.LENGTH_SHORT,
                            ).show()
                        }
                    }
                }

                // dismissAllowingStateLoss still closes the dialog after the host's state has been
                // saved, where plain dismiss would throw.
                string.dismissAllowingStateLoss()
            }

            4 -> {
                val returnType = target as TransferCollectionFragment
                returnType.findNavController().navigateUp()
            }

            5 -> {
                val returnType = target as TransferCollectionViewModel
                // The event is tracked before CloseAction is launched, so the tap is logged even
                // though the screen goes away.
                returnType.trackEvent("transfer_info_close_tapped", null)
                returnType.launchAction(CloseAction)
            }

            6 -> {
                val returnType = target as TransferCollectionViewModel
                val scope = returnType.viewModelScope
                // sendTransferInfo runs in viewModelScope, with the view model's own scope value
                // merged into that launch's context.
                scope.launch(returnType.scope) { returnType.sendTransferInfo() }
            }

            7 -> {
                val returnType = target as HomeFragment
                val viewModel = returnType.viewModel

                // The location is read from the view model at tap time, not when this object was
                // built.
                val direction = HomeToIncidentsAction(viewModel.location)
                returnType.navigateToDirection(direction)
            }

            8 -> {
                val i = target as HomeFragment
                // finish closes the whole host activity, not just this fragment.
                i.requireActivity().finish()
            }

            9 -> {
                val string = target as HomeFragment
                // ActionOnlyNavDirections carries only an action id and no arguments. Indices 9,
                // 10, 12, 13 and 14 differ only in that id.
                string.navigateToDirection(ActionOnlyNavDirections(2131361877))
            }

            10 -> {
                val i = target as HomeFragment
                i.navigateToDirection(ActionOnlyNavDirections(2131361880))
            }

            11 -> {
                val fragment = target as HomeFragment
                // The click is logged before navigating. The destination then receives a string
                // resource as its argument.
                fragment.analytics.logEvent("add_location_clicked", emptyBundle())

                fragment.navigateToDirection(HomeToLocationSelectionAction(fragment.getString(2132017203)))
            }

            12 -> {
                val i = target as HomeFragment
                i.navigateToDirection(ActionOnlyNavDirections(2131361883))
            }

            13 -> {
                val i = target as HomeFragment
                i.navigateToDirection(ActionOnlyNavDirections(2131361884))
            }

            14 -> {
                val i = target as HomeFragment
                i.navigateToDirection(ActionOnlyNavDirections(2131361874))
            }

            15 -> {
                val string = target as HomeFragment
                // The intent comes from the context extension, given this fragment, and is started
                // straight away.
                string.startActivity(
                    string.requireContext().createNotificationSettingsIntent(string),
                )
            }

            16 -> {
                val i = target as HomeFragment
                i.openPlayStore(i.getString(2132017207))
            }

            17 -> {
                val i = target as InviteDialogFragment
                i.findNavController().navigateUp()
            }

            18 -> {
                val viewModel = target as InviteViewModel
                // The event goes out before tracking, so observers react whether or not analytics
                // succeeds.
                viewModel.eventChannel.sendEvent(OnInviting())
                viewModel.trackEvent("clicked_invite_button")
            }

            19 -> {
                val argsProvider = target as LocationSelectionFragment
                argsProvider.firebaseAnalytics.logEvent("update_location_completed", emptyBundle())

                // As in indices 1 and 2, the result is stored before navigateUp so the caller sees
                // true on return.
                argsProvider.setNavigationResult("LOCATION_SELECTION_RESULT", true)
                argsProvider.findNavController().navigateUp()
            }

            20 -> {
                val viewModel = target as LocationSelectionFragment
                viewModel.firebaseAnalytics.logEvent("use_current_location_clicked", emptyBundle())

                // viewLifecycleOwner's scope is cancelled when the fragment's view is destroyed,
                // which stops an in-flight fetchCurrentLocation.
                val scope = viewModel.viewLifecycleOwner.lifecycleScope
                scope.launch { viewModel.fetchCurrentLocation() }
            }

            21 -> {
                val firebaseAnalytics = target as LocationSelectionFragment
                firebaseAnalytics.firebaseAnalytics.logEvent("search_other_location_clicked", emptyBundle())

                val fields =
                    listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME)
                // The autocomplete screen runs full screen and returns only position, address and
                // name for the chosen place.
                val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN,
                    fields,
                ).setCountry(runBlocking(EmptyCoroutineContext) {
                    firebaseAnalytics.viewModel.getCountryCode(
                        firebaseAnalytics.resources.configuration.locale.country,
                    )
                }).build(firebaseAnalytics.requireContext())
                // The built intent is handed to permissionLauncher, which starts the autocomplete
                // screen.
                firebaseAnalytics.permissionLauncher.launch(intent)
            }

            22 -> {
                val i = target as LocationSelectionFragment
                // The custom tab is opened with the text of a string resource.
                i.openCustomTab(i.requireContext(), i.getString(2132018112))
            }

            23 -> {
                val i = target as LockBleFragment
                i.findNavController().navigateUp()
            }

            24 -> {
                val analyticsManager = target as LockBleFragment
                // The view model's current collection is passed to the next screen as its
                // navigation argument.
                val direction =
                    ActionToLockIdentification(analyticsManager.viewModel.collection)

                analyticsManager.navigateToDirection(direction)
            }

            25 -> {
                val i = target as LockBleFragment
                val collectionId = i.viewModel.collection.id
                // Only the collection id is forwarded, together with a fixed false flag.
                i.navigateToDirection(ActionToReview(false, collectionId))
            }

            26 -> {
                val i = target as LockBleFragment
                val direction =
                    ActionToEmptyBoxInfo(i.viewModel.collection)
                i.navigateToDirection(direction)
            }

            27 -> {
                val fragment = target as LockBleFragment
                fragment.showBluetoothPrompt()
            }

            28 -> {
                val string = target as LockBleFragment
                // The support chat opens first, and then the Bluetooth prompt is shown again, as
                // in index 27.
                string.openSupportChat(LockSupportChatOrigin)
                string.showBluetoothPrompt()
            }

            else -> {
                // This branch catches every index not listed above, so any out-of-range index
                // expects an AutoFixDialogFragment target.
                val i = target as AutoFixDialogFragment
                i.dismiss()
            }
        }
    }
}
