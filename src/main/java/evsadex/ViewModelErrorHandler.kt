/*
 * Resets a view model after a flow ends. The integer given at construction picks which view model
 * class the state is cast to and what gets reset. Most cases clear a loading flag, and some also
 * send a refresh event or dispatch an action. The caller must pair each action with the matching
 * view model, or the cast throws ClassCastException. Any value outside 0 to 11 falls through to
 * the environments case.
 */
package evsadex

import collectionstate.CollectionDismissEvent
import androidx.lifecycle.ViewModel
import app.history.state.HistoryRefreshEvent
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.login.LoginViewModel
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import environment.EnvironmentSelectedEvent
import autofix.AutoFixAction
import returns.DetailOpenEvent
import incidents.IncidentsRefreshEvent
import kotlinx.coroutines.flow.FlowCollector

// Completion handler shared by several view models; [action] selects which one it resets.
class ViewModelErrorHandler(
    private val action: Int,
    private val state: ViewModel,
) {
    /**
     * The signature matches the action taken by Flow.onCompletion (a collector and a nullable
     * cause), so callers can pass dispatchError as a function reference.
     */
    suspend fun dispatchError(collector: FlowCollector<*>, throwable: Throwable?) {
        when (action) {
            0 -> {
                (state as EvsaDexViewModel).run {
                    // trySend does not suspend. If the channel cannot take the event, the event is
                    // dropped and the dialog is still published.
                    eventChannel.trySend(CollectionDismissEvent)
                    publishDialogForType()
                }
            }
            1 -> {
                (state as TransferCollectionViewModel).run {
                    // Compare-and-set retry loop. compareAndSet succeeds only if no other writer
                    // changed the value after it was read. Otherwise the loop reads again and
                    // reapplies withLoading(false), so a concurrent update is not overwritten.
                    while (true) {
                        val current = uiStateFlow.value
                        val updated = current.withLoading(false)
                        if (uiStateFlow.compareAndSet(current, updated)) break
                    }
                }
            }
            2 -> {
                (state as HistoryViewModel).run {
                    val current = stateFlow.value
                    stateFlow.value = current.copy(isLoading = false)
                    // send suspends until the channel accepts the event, so dispatchError returns
                    // only after the refresh event is queued. This happens after the loading flag
                    // is cleared.
                    eventChannel.send(HistoryRefreshEvent)
                }
            }
            3 -> {
                (state as IncidentsViewModel).run {
                    val current = uiState.value
                    uiState.value = current.copy(isLoading = false)
                    // As in case 2, the loading flag is cleared before the suspending send of the
                    // refresh event.
                    eventChannel.send(IncidentsRefreshEvent)
                }
            }
            4 -> {
                (state as OpenLockViewModel).run {
                    setLoading(false)
                }
            }
            5 -> {
                (state as ChangePasswordViewModel).run {
                    // Same compare-and-set retry as case 1, applied with copy(loading = false).
                    while (true) {
                        val current = uiState.value
                        val cleared = current.copy(loading = false)
                        if (uiState.compareAndSet(current, cleared)) break
                    }
                }
            }
            6 -> {
                (state as VerifyPhoneViewModel).run {
                    val current = mutableState.value
                    mutableState.value = current.copy(isLoading = false)
                }
            }
            7 -> {
                (state as DetailViewModel).run {
                    // Replaces the whole state with DetailOpenEvent instead of copying the current
                    // value.
                    mutableState.value = DetailOpenEvent
                }
            }
            8 -> {
                (state as AutoFixViewModel).run {
                    // Sends OnScanHelp through the view model's own action handler instead of
                    // writing its state directly.
                    handleAction(AutoFixAction.OnScanHelp)
                }
            }
            9 -> {
                (state as PersonalInformationViewModel).run {
                    setLoading(false)
                }
            }
            10 -> {
                (state as CountrySelectionViewModel).run {
                    val current = mutableState.value
                    mutableState.value = current.copy(loading = false)
                }
            }
            11 -> {
                (state as LoginViewModel).run {
                    val current = mutableState.value
                    mutableState.value = current.copy(isLoading = false)
                }
            }
            else -> {
                (state as EnvironmentsViewModel).run {
                    // Catch-all branch: any action other than 0 to 11 lands here, so state must
                    // then be an EnvironmentsViewModel.
                    handleEvent(EnvironmentSelectedEvent)
                }
            }
        }
    }
}
