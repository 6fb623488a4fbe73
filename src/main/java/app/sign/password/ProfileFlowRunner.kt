/*
 * Runs the profile-saving flow. onStart sets loading before SaveProfileFlow submits, errors go to
 * SignupErrorHandler.handle, and emitted values reach a PasswordResultCollector built with 2.
 */
package app.sign.password

import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ProfileFlowRunner(private val viewModel: PasswordViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        val signupFlow = flow<Unit> { SaveProfileFlow(viewModel)(this) }
            .onStart { HideLoadingFlow(viewModel)(this) }
            .catch { SignupErrorHandler(viewModel).handle(it) }
        signupFlow.collect(PasswordResultCollector(viewModel, 2))
    }

}
