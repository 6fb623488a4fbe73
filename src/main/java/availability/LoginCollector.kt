/*
 * Wraps a login submit in a flow, sets loading when collection starts, passes the completion cause
 * on, handles an empty result, and handles each emitted side effect.
 */
package availability

import app.helpers.createCallbackFlow
import com.gardato.auth.presentation.features.login.LoginViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

suspend fun LoginViewModel.collectLogin() {
    val submitFlow = createCallbackFlow { loginSubmit() }

    submitFlow.onStart { loadingStart() }

            .onCompletion { cause -> handleCatch(cause) }

            .onEmpty { handleHidePopUpAsync() }

            .collect { sideEffect -> handleSideEffect2(sideEffect) }
}
