/*
 * Sends the phone and password from the current state to the repository's login, reading the state
 * once at call time.
 */
package availability

import app.ui.state.LoginCredentials
import com.gardato.auth.presentation.features.login.LoginViewModel

internal suspend fun LoginViewModel.loginSubmit() {
    val state = mutableState.value
    repository.login(
        LoginCredentials(
            phone = state.phone,
            password = state.password
        )
    )
}
