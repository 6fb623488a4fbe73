package app.ui.state

import app.auth.model.TokensDomainModel
import java.io.Serializable

/**
 * Countries the app is available in, and login.
 */
interface CountryDataSource {
    /**
     * Returns a list of countries, or a single default country when none is configured.
     */
    suspend fun getCountries(fromCache: Boolean): Serializable

    suspend fun login(credentials: LoginCredentials): TokensDomainModel
}
