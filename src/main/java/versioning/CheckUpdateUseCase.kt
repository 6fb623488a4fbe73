package versioning

import app.auth.token.TokenRepository
import app.splash.sources.StateHolder
import app.update.UpdateStatus
import auth.TokenStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import storage.DatabaseComponent

/**
 * The splash's app state: the update the store offers, from the update repository, and whether a
 * session exists, from the stored refresh token and the session's token changes.
 */
class CheckUpdateUseCase(
    private val updateRepository: UpdateRepository,
    private val sessionRepository: TokenRepository,
    private val tokenStore: TokenStore,
) : StateHolder {

    override suspend fun getUpdateStatus(versionCode: Int): UpdateStatus =
        updateRepository.getUpdatePriority(versionCode)

    /** The stored state first, then each state the session emits, such as false on a failed refresh. */
    override val refreshTokenExistsFlow: Flow<Boolean>
        get() = sessionRepository.tokenFlow.onStart { emit(hasRefreshToken()) }

    private fun hasRefreshToken(): Boolean {
        // Read as the session's refresh reads it: storage only when no refresh token is held in
        // memory, and the result is cached on the store, under the store's lock.
        synchronized(tokenStore) {
            if (tokenStore.refreshToken == null) {
                val database = tokenStore.storage as DatabaseComponent
                tokenStore.refreshToken = database.getString("REFRESH_TOKEN")
            }
        }
        return tokenStore.refreshToken != null
    }
}
