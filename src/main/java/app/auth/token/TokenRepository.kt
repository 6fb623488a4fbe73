package app.auth.token

import auth.AuthRepository
import auth.AuthRepositoryImpl
import auth.CollectionsMapper
import auth.TokenStore
import com.gardato.auth.data.login.models.TokensApiModel
import kotlinx.coroutines.GlobalScope as CoroutineLauncher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import storage.DatabaseComponent

class TokenRepository : CollectionsStore {
	private val fetchAccessToken: AuthRepository
	private val local: CollectionsMapper
	val tokenFlow: MutableSharedFlow<Boolean>

	constructor(fetchAccessToken: AuthRepositoryImpl, local: CollectionsMapper) {
		this.fetchAccessToken = fetchAccessToken
		this.local = local
		tokenFlow = MutableSharedFlow()
	}

	override fun refreshAccessToken(): String? {
		val tokenStore = local as TokenStore
		// The database is read only when no refresh token is held in memory, and the result is
		// cached on the store, under the store's lock as its saves and clears are.
		synchronized(tokenStore) {
			if (tokenStore.refreshToken == null) {
				val database = tokenStore.storage as DatabaseComponent
				tokenStore.refreshToken = database.getString("REFRESH_TOKEN")
			}
		}
		// With no refresh token, return null before any network call, without clearing or
		// emitting.
		val refreshToken = tokenStore.refreshToken ?: return null
		val repository = fetchAccessToken as AuthRepositoryImpl
		val header = repository.api.get() as String
		val call = repository.service.refreshToken(header, refreshToken)
		// execute() blocks the calling thread. Its exceptions propagate without clearing the
		// tokens.
		val response = call.execute()
		val body = response.body() as TokensApiModel?
		if (response.isSuccessful && body != null) {
			val accessToken = body.accessToken
			val newRefreshToken = body.refreshToken
			val tokens = listOf(accessToken, newRefreshToken)
			// An empty access or refresh token counts as a failed refresh.
			val all = tokens.all { it.length > 0 }
			if (all) {
				// Expiry is in epoch millis: expiresIn 3600 gives now + 3,600,000.
				tokenStore.saveTokens(accessToken, newRefreshToken, System.currentTimeMillis() + body.expiresIn * 1000)
				return accessToken
			}
		}
		// Refresh failed: drop the stored tokens and emit false
		tokenStore.clear()
		// Launched so this non-suspending method does not wait. With no collector, the value is
		// dropped.
		CoroutineLauncher.launch { tokenFlow.emit(false) }
		return null
	}
}
