/*
 * Edits one user info field, either the name or the email. An action goes through handleAction to
 * syncProfile on the injected dispatcher, which sends it to the user info repository. While the
 * request runs, the state's loading flag is on, and the field type in the state never changes
 * after construction. The result reaches the screen as a one-off event over a buffered channel,
 * received once by whoever collects the flow.
 */
package com.gardato.android.presentation.features.account.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.userinfo.UserInfoRepository as PreferenceWriter
import app.account.models.InviteEvent
import app.account.models.UserInfoUiState
import app.crash.CrashReporter
import app.account.models.ChangeEmailAction
import app.account.models.ChangeNameAction
import app.account.models.UpdateErrorAction
import app.account.models.UpdateSuccessAction
import app.compose.screens.toNetworkException
import com.gardato.common.domain.exceptions.NetworkException
import kotlin.coroutines.cancellation.CancellationException
import com.gardato.android.presentation.features.account.models.UserInfoField
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class UpdateUserInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: PreferenceWriter,
    val preferences: CoroutineDispatcher,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * Read once at construction; a missing "editField" entry makes requireNotNull throw, so the
     * view model cannot be created without it.
     */
    private val editField = requireNotNull(savedStateHandle.get<UserInfoField>("editField"))
    private val uiState = MutableStateFlow(UserInfoUiState(editField, false))
    val uiStateFlow = uiState.asStateFlow()

    private val events = Channel<InviteEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()


    companion object {
        // Declared as extensions in the companion, these still reach the view model's private
        // state and channel.
        fun UpdateUserInfoViewModel.handleAction(action: InviteEvent) {
            viewModelScope.launch(preferences) {
                syncProfile(action)
            }
        }

        fun UpdateUserInfoViewModel.setLoading(loading: Boolean) {
            uiState.value = UserInfoUiState(uiState.value.type, loading)
        }

        /**
         * Sends the new name (the name and surname, as one) or the new email to the server, which
         * refuses an email in use, and then keeps the server's user info. The screen is told that
         * the field changed, or why it did not; failures other than the server's answer are
         * reported.
         */
        suspend fun UpdateUserInfoViewModel.syncProfile(action: InviteEvent) {
            setLoading(true)
            try {
                // Example: name " A " and surname "B " become "A B"; an empty surname leaves "A ",
                // since only the parts are trimmed.
                when (action) {
                    is ChangeNameAction -> repository.updateUserInfo(
                        "${action.name.trim()} ${action.surname.trim()}", null, null, null, null, null, null,
                    )
                    is ChangeEmailAction -> repository.updateUserInfo(
                        null, action.email.trim(), null, null, null, null, null,
                    )
                }
                events.send(UpdateSuccessAction(uiState.value.type))
            } catch (e: CancellationException) {
                // Cancellation is passed on so the coroutine stops; the finally block still turns
                // loading off.
                throw e
            } catch (e: Throwable) {
                // Only errors that toNetworkException maps to a NetworkException carry the
                // server's message; any other error is reported and sends a null message.
                val networkError = toNetworkException(e) as? NetworkException
                if (networkError == null) {
                    crashReporter.recordException(e)
                }
                events.send(UpdateErrorAction(networkError?.apiMessage))
            } finally {
                setLoading(false)
            }
        }
    }
}
