package app.ui.state

import app.auth.token.CountryRepository
import app.usecase.UseCase as ComposableScreens

class LoginUseCase(private val repository: CountryRepository) : ComposableScreens<LoginCredentials, Unit>() {
    /**
     * Failures from login propagate to the caller unchanged.
     */
    override suspend fun execute(credentials: LoginCredentials) {
        repository.login(credentials)
    }
}
