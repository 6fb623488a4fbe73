package app.ui.state

import app.auth.token.CountryRepository
import app.compat2.ComposableScreens

class LoginUseCase(private val repository: CountryRepository) : ComposableScreens<LoginCredentials, Unit>() {
    /**
     * Failures from signIn propagate to the caller unchanged.
     */
    override suspend fun execute(credentials: LoginCredentials) {
        repository.signIn(credentials)
    }
}
