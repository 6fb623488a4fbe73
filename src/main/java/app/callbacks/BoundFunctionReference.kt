/*
 * Dispatches two-argument callbacks by the integer kind: each branch casts receiver, p1 and p2 to
 * the types that kind expects and then calls one method or runs one small action on the receiver.
 * A wrong pairing of kind and arguments fails with ClassCastException at the first cast. Kinds 1
 * to 6 return Unit. Kinds 0 and 7 return whatever the receiver call returns, and the default
 * branch returns the tracker's freshly assigned absent flag.
 */
package app.callbacks

import android.content.Intent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.viewModelScope
import app.collection.detail.ActionDetailCollectionToLockBle
import app.collection.detail.ActionDetailsCollectionToLockIdentification
import app.home.deeplink.CollectionDetailAction
import app.helpers.navigateToDirection
import app.location.model.ErrorEvent
import app.returns.detail.ReturnToLockersAction
import com.gardato.android.domain.features.user.models.CollectionMethodDomainModel
import com.gardato.android.presentation.features.home.HomeFragment
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel
import com.gardato.auth.presentation.features.login.LoginFragment
import com.gardato.common.domain.exceptions.APIErrorCode
import com.google.android.libraries.places.widget.Autocomplete
import ble.peripheral.Peripheral
import decoding.AbsentReadTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptor
import navhost.navController
import subscriptions.SaveSubscriptionsAction
import support.CoroutineLauncher
import support.navigateTo

/**
 * Both receiver and kind are fixed at construction, so an instance always runs the same branch on
 * the same object.
 */
class BoundFunctionReference(val receiver: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val a = p1 as FocusDirection
                // The Rect may be null and is handed to onRequestFocusForOwner unchanged, together
                // with the direction.
                val d = p2 as Rect?
                val androidComposeView = receiver as AndroidComposeView
                androidComposeView.onRequestFocusForOwner(a, d)
            }
            1 -> {
                val collectionUiModel = p1 as CollectionUiModel
                val event = p2 as CollectionMethodDomainModel
                val fragment = receiver as HomeFragment
                val s = HomeFragment.ROUTE_ID
                val navController = fragment.navController()
                // The detail screen is pushed first and a second destination may go on top of it,
                // so back navigation from the lock screen returns to the detail.
                navController.navigateTo(CollectionDetailAction(collectionUiModel))
                // Ordinal 0 opens lock identification, while ordinals 1 and 2 open the BLE lock
                // screen through navigate rather than navigateTo. Any other ordinal leaves the
                // user on the detail screen.
                when (event.ordinal) {
                    0 -> navController.navigateTo(ActionDetailsCollectionToLockIdentification(collectionUiModel))
                    1, 2 -> navController.navigate(ActionDetailCollectionToLockBle(collectionUiModel))
                }

                Unit
            }
            2 -> {
                val intValue = (p1 as Number).toInt()
                val intent = p2 as Intent?
                val fragment = receiver as LocationSelectionFragment
                val s = LocationSelectionFragment.DEFAULT_VALUE
                // A null Intent reports ErrorEvent. A non-null Intent is read only when the code
                // is -1 (Activity.RESULT_OK), and any other code is ignored. The place is saved
                // only when Places Autocomplete returned coordinates.
                if (intent == null) {
                    fragment.viewModel.selectLocation(ErrorEvent)
                } else if (intValue == -1) {
                    val place = Autocomplete.getPlaceFromIntent(intent)
                    place.latLng?.let {
                        fragment.viewModel.saveLocation(
                            it.F,
                            it.G,
                            place.name,
                            true,
                        )
                    }
                }

                Unit
            }
            3 -> {
                val s = p1 as String
                val s2 = p2 as String
                val fragment = receiver as DetailFragment
                val s1 = DetailFragment.stable
                fragment.navigateToDirection(ReturnToLockersAction(s, s2))
                Unit
            }
            4 -> {
                val s = p1 as String
                val booleanValue = p2 as Boolean
                val checkCodeViewModel = receiver as CheckCodeViewModel
                // MutableStateFlow.update retries the copy until it lands, so a concurrent update
                // is not lost. Each call also resets code to false.
                checkCodeViewModel.uiState.update {
                    it.copy(
                        phoneNumber = s,
                        signingUp = booleanValue,
                        code = false,
                    )
                }
                Unit
            }
            5 -> {
                val empty = p1 as Boolean
                val book = p2 as Boolean
                val requestSubscriptionsViewModel = receiver as RequestSubscriptionsViewModel
                CoroutineLauncher.launch(
                    requestSubscriptionsViewModel.viewModelScope,
                    requestSubscriptionsViewModel.dispatcher,
                    block = SaveSubscriptionsAction(
                        requestSubscriptionsViewModel,
                        empty,
                        book,
                        null,
                    ),
                )
                Unit
            }
            6 -> {
                val aCode = p1 as APIErrorCode?
                val intValue = (p2 as Number).toInt()
                val fragment = receiver as LoginFragment
                val s = LoginFragment.DEFAULT_VALUE
                Unit
            }
            7 -> {
                val j = p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                // The continuation is passed straight through, so this branch returns what
                // startConnection returns for the suspended call.
                Peripheral.startConnection(receiver as Peripheral, j, continuation)
            }
            else -> {

                val descriptor = p1 as SerialDescriptor
                val intValue = (p2 as Number).toInt()
                val tracker = receiver as AbsentReadTracker
                // Optional elements always give false. A required element gives the result of m()
                // on its own descriptor. Example: a required element at index 2 whose descriptor's
                // m() is true sets absent to true, and that value is returned.
                tracker.absent =
                    if (!descriptor.isElementOptional(intValue)) descriptor.getElementDescriptor(
                        intValue,
                    ).m() else false
                tracker.absent
            }
        }
    }
}
