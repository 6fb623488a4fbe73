/*
 * Turns values emitted by the lock-opening flows into view-model changes: opening status, error
 * state, analytics events and the stuck-parcel tip flag. Each instance is bound by kind to one
 * flow and casts every value to the type that flow emits, so a mismatched value throws
 * ClassCastException. Some branches first read the current state and skip their update while a
 * bottom sheet is open or the status is not Connecting.
 */
package app.lock.open

import app.stuck.Connecting
import app.stuck.Connection
import app.stuck.ConnectionLost
import app.stuck.ConfirmCollection
import app.stuck.DoorClosedTooFast
import app.stuck.Initializing
import app.stuck.OpeningBlocked
import app.stuck.OpeningTimeout
import app.stuck.PackageStuck1
import app.stuck.PackageStuck2
import app.stuck.Stuck
import app.stuck.SurveyToKeypad
import app.stuck.WaitingToClose
import app.stuck.WaitingToPull
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import connection.state.ConnectionState
import connection.state.ErrorConnection
import connection.state.ErrorConnectionLost
import connection.state.ErrorOpeningBlocked
import connection.state.LockEventConfirmCollection
import connection.state.LockEventConnected
import connection.state.LockEventInitializing
import connection.state.LockEventOpeningTimeout
import connection.state.LockEventStuckParcel
import connection.state.LockEventWaitingToClose
import connection.state.LockEventWaitingToPull
import connection.state.ProbeSignal
import connection.state.RawEvent
import kh.a_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// kind 0 receives the keypad survey URL, any other kind receives lock connection states
internal class OpenEventCollector(
    private val viewModel: OpenViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An unchecked cast, so a null or non-String value throws; any earlier error is
                // cleared before the survey status is set.
                val surveyUrl = value as String
                viewModel.trackEvent("open_lock_users_autofix_keypad")
                viewModel.updateError(null)
                viewModel.updateStatus(SurveyToKeypad(surveyUrl))
            }

            else -> {
                val event = value as ConnectionState
                // Connected is handled before the when and returns early. Its Connecting status is
                // what a later cause-less ErrorConnectionLost checks for.
                if (event is LockEventConnected) {
                    viewModel.updateStatus(Connecting)
                    viewModel.trackEvent("open_lock_start_connection")
                    return
                }

                // States not listed here have no effect, because the when has no else branch.
                when (event) {
                    is ErrorConnection -> {
                        a_2.c()
                        viewModel.trackEvent("open_lock_users_error_turnon_timeout")
                        viewModel.updateError(Connection)
                    }

                    is ErrorConnectionLost -> {
                        // A lost connection with a cause is always logged with the cause's class
                        // name and shown as an error. Without a cause it is shown only while the
                        // status is still Connecting, so a drop after the status has moved on is
                        // not shown.
                        if (event.error != null) {
                            a_2.c()
                            val errorName =
                                event.error?.javaClass?.simpleName ?: ""
                            viewModel.logEvent(
                                "open_lock_users_error_connection",
                                bundleOf(
                                    "reason" to errorName
                                )
                            )
                            viewModel.updateError(ConnectionLost)
                        } else if (viewModel.state.value.openingStatus == Connecting) {
                            viewModel.updateError(ConnectionLost)
                        }
                    }

                    is ErrorOpeningBlocked -> {
                        a_2.c()
                        val errorName = event.error.javaClass.simpleName
                        viewModel.logEvent(
                            "open_lock_error_unavailabilty",
                            bundleOf(
                                "reason" to errorName
                            )
                        )
                        // The unavailability event is logged either way, but the blocked error is
                        // not set while a bottom sheet is open.
                        if (viewModel.state.value.bottomSheet == null) {
                            viewModel.updateError(OpeningBlocked)
                        }
                    }

                    is LockEventOpeningTimeout -> {
                        viewModel.updateError(OpeningTimeout)
                    }

                    is LockEventInitializing -> {
                        // The error is cleared after the status is set, so a restart leaves no
                        // error from an earlier attempt.
                        viewModel.updateStatus(Initializing)
                        viewModel.updateError(null)
                    }

                    is RawEvent -> {
                        a_2.b(arrayOf<Any>())
                        // Raw events only log their code as text, together with the reason. Status
                        // and error stay unchanged.
                        val lockEvent = event.code.toString()
                        viewModel.logEvent(
                            "open_lock_process_event",
                            bundleOf(
                                "lock_event" to lockEvent,
                                "reason" to event.reason
                            )
                        )
                    }

                    is LockEventWaitingToClose -> {
                        viewModel.updateStatus(WaitingToClose)
                    }

                    is LockEventWaitingToPull -> {
                        viewModel.updateStatus(WaitingToPull)
                    }

                    is LockEventStuckParcel -> {
                        // The count lives on the view model and is not reset here. For a step of
                        // 0, the next step is 1 and shows PackageStuck1. A step of 1 becomes 2 and
                        // shows PackageStuck2, and 2 or more gives Stuck.
                        val nextStep = viewModel.step + 1
                        viewModel.step = nextStep

                        val errorState = when (nextStep) {
                            2 -> PackageStuck2
                            1 -> PackageStuck1
                            else -> Stuck
                        }
                        viewModel.updateError(errorState)

                        // update applies the copy atomically on the state flow, so setting the tip
                        // flag does not lose concurrent changes to other fields.
                        viewModel.state.update { currentState ->
                            currentState.copy(showTipHowOpen = true)
                        }
                        viewModel.trackEvent("open_lock_error_possible_stuck_parcel")
                    }

                    is LockEventConfirmCollection -> {
                        // While a bottom sheet is open, the confirmation is dropped, not queued.
                        if (viewModel.state.value.bottomSheet == null) {
                            viewModel.updateStatus(ConfirmCollection)
                        }
                    }

                    is ProbeSignal -> {
                        // A probe signal is reported as the door having closed too fast.
                        viewModel.updateError(DoorClosedTooFast)
                        viewModel.trackEvent("open_lock_error_closed_door")
                    }
                }
            }
        }
    }

}
