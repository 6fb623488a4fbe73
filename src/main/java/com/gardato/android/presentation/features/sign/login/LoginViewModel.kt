package com.gardato.android.presentation.features.sign.login

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.crash.CrashReporter
import app.login2.LoginEvent
import app.login2.LoginStateUiModel
import app.ui.state.AuthRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class LoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val analytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Read from saved state on every access. checkNotNull throws if "phone" is missing, and the
     * initial state reads it, so construction fails then.
     */
    private val phone: String
        get() = checkNotNull(savedStateHandle.get<String>("phone"))

    val mutableState: MutableStateFlow<LoginStateUiModel> = MutableStateFlow(
        LoginStateUiModel(phone, null, false)
    )
    val state: StateFlow<LoginStateUiModel> = mutableState.asStateFlow()

    /**
     * Events sent while nothing collects wait in the buffer instead of being lost, up to its
     * capacity.
     */
    private val eventChannel: Channel<LoginEvent> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<LoginEvent> = eventChannel.receiveAsFlow()

    private fun setLoading(enabled: Boolean) {
        mutableState.update { it.copy(isLoading = enabled) }
    }

    /**
     * The result is always RESULT_KO, so call this only for failed attempts, passing the reason.
     */
    private fun logNextClicked(reason: String) {
        val bundle = bundleOf(
            "phone" to phone,
            "result" to RESULT_KO,
            "reason" to reason
        )
        analytics.logEvent("login_clicked_next_button", bundle)
    }

    companion object {
        private const val RESULT_KO = "ko"
    }
}
