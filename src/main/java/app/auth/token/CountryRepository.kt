/*
 * Implements CountryDataSource: getCountries refreshes the config, then turns one of its string
 * lists into CountryItem values, and login fetches tokens from the auth service, stores them in
 * the token store with an absolute expiry and returns them as a domain model, rethrowing any
 * failure through toNetworkException.
 */
package app.auth.token

import app.auth.model.CountryItem
import app.auth.model.TokensDomainModel
import app.compose.screens.toNetworkException
import app.settings.ConfigRepository
import app.settings.ConfigRepositoryImpl
import app.ui.state.CountryDataSource
import app.ui.state.LoginCredentials
import auth.AuthService
import auth.AuthServiceImpl
import auth.CollectionsMapper
import auth.TokenStore
import auth.signup.SignUpRepository
import java.io.Serializable

class CountryRepository : CountryDataSource {
	private val loadCountries: AuthService
	val signIn: SignUpRepository
	val tokenSource: CollectionsMapper
	private val config: ConfigRepository

	constructor(loadCountries: AuthServiceImpl, signIn: SignUpRepository, accessTokenDataSource: CollectionsMapper, config: ConfigRepositoryImpl) {
		this.loadCountries = loadCountries
		this.signIn = signIn
		this.tokenSource = accessTokenDataSource
		this.config = config
	}

	/** The client id the app signs in as, which signing up uses too. */
	val clientId: String
		get() = (this.loadCountries as AuthServiceImpl).clientId

	/**
	 * config.fetch runs before either branch, so both branches read refreshed values. The result
	 * is either an ArrayList of CountryItem or CountryItem.DEFAULT, which is why the return type
	 * is Serializable. Names that match no CountryItem are dropped rather than thrown: a list of
	 * three strings with one unknown name yields two items, and an empty list yields an empty
	 * ArrayList.
	 */
	override suspend fun getCountries(fromCache: Boolean): Serializable {
		this.config.fetch()
		if (fromCache) {
			val settings = this.config
			val list = settings.getList("gardato_countries", String::class)
			val iterator = list.iterator()
			val destination = ArrayList<CountryItem>()
			while (iterator.hasNext()) {
				val element = iterator.next() as String
				val country = runCatching { CountryItem.valueOf(element) }.getOrNull()
				if (country != null) {
					destination.add(country)
				}
			}
			return destination
		} else {
			var noCountries = true
			val countryCodes = this.config.getString("available_countries")
			// An empty available_countries string selects CountryItem.DEFAULT, and any non-empty
			// value leads to parsing that key as a list.
			if (countryCodes.length != 0) {
				noCountries = false
			}
			if (noCountries) {
				return CountryItem.DEFAULT
			} else {
				val settings = this.config
				// The same key, read as a list, is parsed just like "gardato_countries".
				val list = settings.getList("available_countries", String::class)
				val iterator = list.iterator()
				val destination2 = ArrayList<CountryItem>()
				while (iterator.hasNext()) {
					val element = iterator.next() as String
					val country = runCatching { CountryItem.valueOf(element) }.getOrNull()
					if (country != null) {
						destination2.add(country)
					}
				}
				return destination2
			}
		}
	}

	override suspend fun login(credentials: LoginCredentials): TokensDomainModel {
		val tokens = try {
			val auth = this.loadCountries as AuthServiceImpl
			auth.fetchTokens(credentials.username, credentials.password)
		} catch (t: Throwable) {
			throw toNetworkException(t)
		}
		try {
			val tokenStore = this.tokenSource as TokenStore
			// expiresIn is multiplied by 1000 and added to the current epoch milliseconds, so an
			// expiresIn of 3600 stores an expiry one hour from now. A failing save is mapped the
			// same way as a failing fetch, and no model is returned.
			tokenStore.saveTokens(tokens.accessToken, tokens.refreshToken, System.currentTimeMillis() + tokens.expiresIn * 1000)
			return TokensDomainModel(tokens.accessToken, tokens.expiresIn, tokens.refreshToken, tokens.scope, tokens.tokenType)
		} catch (error: Throwable) {
			throw toNetworkException(error)
		}
	}
}
