/*
 * Adapts one FlowCollector class to many different flows: the constructor's switchCase picks, once
 * per instance, which branch every emitted value takes, and target is cast to the type that branch
 * expects. Branches write the value into a state holder, turn it into an event or action for a
 * view model, or launch a job in the view model's scope. Several branches ignore the value
 * entirely. A mismatched target or value type fails with a ClassCastException at emit time. Any
 * switchCase outside 0 to 25 reaches the Bluetooth branch, which ends collection by throwing.
 */
package app.flow3

import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import authflow.LoginEventJob
import authlogin.LoginSubmit
import autofix.AutoFixCode
import cancel.CancelConfirmed
import com.gardato.android.presentation.MainActivityViewModel
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import com.gardato.android.presentation.features.transfer.ReceiveTransferFragment
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import com.juul.kable.BluetoothDisabledException
import connection.ConnectionMonitor
import connection.ConnectionState
import country.CountrySelectionState
import environments.EnvironmentsState
import history.HistoryState
import identification.IdentificationConfirmed
import incidents.IncidentsState
import invite.ShareInviteLink
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import launcher.LinkLauncher
import logging.ErrorLog
import login.LoginFinished
import nav.NavLookup
import nps.NpsScore
import passwordchange.ChangePasswordSubmit
import passwordflow.ChangePasswordEventJob
import peripheral.BlePeripheral
import peripherallog.PeripheralLogConfig
import peripherallog.PeripheralLogEntry
import peripherallog.PeripheralLogLevel
import permission.PermissionResult
import phoneverify.ConfirmVerification
import phoneverify.VerificationDeclined
import platform.FloatStateHolder
import profile.UserProfile
import receive.TransferExitReason
import result.ResultReady
import review.ReviewClosed
import settings.NotificationSettingsState
import transfer.TransferUriReceived
import userinfo.UserInfoState

/**
 * Both fields are fixed at construction, so the target type and branch number must match from the
 * start; ChannelForwardLambda, for example, passes a ViewInputHandler with 0.
 */
class ActionCollector(private val target: Any, private val switchCase: Int) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (switchCase) {
            0 -> {
                val ctx = target as ViewInputHandler
                // The emitted value is not read: each emission starts the credential manager again
                // on the handler's view, and below API level 34 nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    IdentityCredentialManager.start(ctx.manager(), ctx.view)
                }
            }

            // Any Number is accepted and narrowed to Float, so an emitted Int 3 stores 3.0f and a
            // Double may lose precision.
            1 -> (target as FloatStateHolder).state.set(
                (value as Number).toFloat(),
            )

            // The stored flag is the negation of the emitted one, so emitting true stores false.
            2 -> (target as MainActivityViewModel).mutableState.value = !(value as Boolean)

            3 -> (target as NotificationsViewModel).events.value = value as NotificationSettingsState
            4 -> (target as UserInfoViewModel).uiStateFlow.value = UserInfoState(value as UserProfile)
            // Loading is cleared before ReviewClosed is pushed, so the close event is queued only
            // after the loading flag is already false.
            5 -> { val vm = target as ReviewCollectionViewModel; ReviewCollectionViewModel.updateLoading(vm, false); vm.events.push(ReviewClosed) }
            // The Uri is passed on in string form inside a TransferUriReceived action.
            6 -> { val vm = target as TransferCollectionViewModel; vm.launchAction(TransferUriReceived((value as Uri).toString())) }
            7 -> (target as HistoryViewModel).stateFlow.value = value as HistoryState
            8 -> (target as IncidentsViewModel).uiStateFlow.value = value as IncidentsState
            // Values that are not ShareInviteLink are dropped silently, and matching ones always
            // open the same fixed link.
            9 -> if (value is ShareInviteLink) (target as LinkLauncher).launch("https://invite.example/invite2")
            10 -> (target as PermissionViewModel).sendEvent(PermissionResult(value as String))
            // The emitted value is ignored, and every emission sends the same
            // IdentificationConfirmed event.
            11 -> { val vm = target as LockIdentificationViewModel; LockIdentificationViewModel.handleEvent(vm, IdentificationConfirmed) }
            12 -> {
                val vm = target as NpsViewModel
                val score = value as NpsScore
                val state = vm.mutableState
                // Retry until the state update is applied atomically
                while (true) {
                    // Each pass reads a fresh snapshot, and copy keeps every other field, so only
                    // selectedScore changes; a score of 7 is stored as the string "7".
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(selectedScore = score.value.toString()))) break
                }
            }
            13 -> {
                val vm = target as ChangePasswordViewModel
                val event = ChangePasswordSubmit
                // The value is ignored; each emission starts a separate ChangePasswordEventJob on
                // the view model's dispatcher inside viewModelScope, so unfinished jobs are
                // cancelled when the view model is cleared.
                vm.viewModelScope.launch(vm.dispatcher, block = ChangePasswordEventJob(vm, event))
            }
            14 -> {
                val isConfirmed = value as Boolean
                if (isConfirmed) {
                    val vm = target as VerifyPhoneViewModel
                    // On true, the verification code currently held in state is copied into
                    // setupAccountInfo before confirming; on false, VerificationDeclined is sent
                    // without reading state.
                    vm.verifyPhone(ConfirmVerification(vm.setupAccountInfo.copy(verificationCode = vm.state.value.code)))
                } else {
                    (target as VerifyPhoneViewModel).verifyPhone(VerificationDeclined)
                }
            }
            15 -> { val vm = target as CancelDeliveryViewModel; vm.cancelDelivery(CancelConfirmed) }
            16 -> { val vm = target as AutoFixViewModel; vm.handleAction(AutoFixCode(value as String)) }
            17 -> { val vm = target as CheckPhoneViewModel; vm.selectCountry(value as CountryUiModel) }
            // Only ResultReady values reach the callback, which receives their payload; other
            // values are ignored.
            18 -> if (value is ResultReady) (target as (String) -> Unit).invoke(value.payload)
            19 -> {
                val vm = target as LoginViewModel
                // Error and loading are reset before LoginFinished is pushed, so the finish event
                // follows an already cleared screen state.
                vm.updateError(null)
                LoginViewModel.updateLoading(vm, false)
                vm.events.push(LoginFinished)
            }
            20 -> {
                val ordinal = (value as TransferExitReason).ordinal
                // Ordinals 0 and 3 only pop the back stack, ordinal 2 records expiry first, and
                // any other ordinal, such as 1, does nothing.
                when (ordinal) {
                    0 -> {
                        val host = target as ReceiveTransferFragment
                        NavLookup.find(host).pop()
                    }
                    2 -> {
                        val host = target as ReceiveTransferFragment
                        try {
                            // Stores a true flag under the expired-transfer key in the saved state
                            // of the back stack entry with this id, before that screen is popped
                            // back to.
                            NavLookup.find(host).entry(2131362121).savedState()
                                .put(true, "RESULT_PARCEL_TRANSFER_EXPIRED")
                        } catch (e: Exception) {
                            // A failure to find the entry or to write the flag is only reported,
                            // and the pop below still runs.
                            ErrorLog.report()
                        }
                        NavLookup.find(host).pop()
                    }
                    3 -> {
                        val host = target as ReceiveTransferFragment
                        NavLookup.find(host).pop()
                    }
                }
            }
            21 -> (target as PhoneInputViewModel).onCountrySelected(value as CountryUiModel)
            22 -> (target as CountrySelectionViewModel).mutableState.value = value as CountrySelectionState
            23 -> {
                val vm = target as com.gardato.auth.presentation.features.login.LoginViewModel
                val event = LoginSubmit
                // Same launch pattern as branch 13, here starting a LoginEventJob with LoginSubmit
                // for the auth login view model; the emitted value is unused.
                vm.viewModelScope.launch(vm.dispatcher, block = LoginEventJob(vm, event))
            }
            // The emitted list becomes the whole new EnvironmentsState, replacing the previous
            // state.
            24 -> { val vm = target as EnvironmentsViewModel; vm.mutableState.value = EnvironmentsState(value as List<String>) }
            25 -> (target as ConnectionMonitor).lastState.set(value as ConnectionState)
            else -> {
                // The emitted value is a numeric state code recorded in the log entry; for
                // example, 10 becomes the detail state="10".
                val currentState = (value as Number).toInt()

                val typedSession = target as BlePeripheral
                val mediaType = typedSession.logContext.G as PeripheralLogConfig

                // An entry is written only at the Events or Data log level; other levels skip
                // logging but still shut down below.
                if (mediaType.level == PeripheralLogLevel.Events || mediaType.level == PeripheralLogLevel.Data) {
                    val packageId = typedSession.logContext.I as String
                    val type = typedSession.logContext.H as String

                    val eventBuilder = PeripheralLogEntry(mediaType, packageId)

                    eventBuilder.message = "Bluetooth disabled"
                    eventBuilder.detail("state", currentState.toString())

                    val eventData = eventBuilder.build()
                    (typedSession.logContext.G as PeripheralLogConfig).sink.write(type, eventData)
                }

                // The peripheral is shut down before the exception is thrown, and throwing from
                // emit aborts the collect call that delivered this value.
                typedSession.shutdown()
                throw BluetoothDisabledException()
            }
        }
    }
}
