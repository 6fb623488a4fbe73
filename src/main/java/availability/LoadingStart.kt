/*
 * Sets the login state's loading flag by copying the current state.
 */
package availability

import com.gardato.auth.presentation.features.login.LoginViewModel

internal fun LoginViewModel.loadingStart() {
    mutableState.value = mutableState.value.copy(isLoading = true)
}
