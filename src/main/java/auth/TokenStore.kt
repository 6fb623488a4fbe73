/*
 * Caches tokens in memory on top of a preference store. Each of the three methods locks on the
 * instance, so the cache and the store change together. The access token is read from storage only
 * when it is first requested.
 */
package auth

import app.prefs.PreferenceStore

class TokenStore(val storage: PreferenceStore) : TokenDataSource {

  private var accessToken: String? = null
  /**
   * Unlike the access token, this value is never reloaded from storage, so it is null in a new
   * instance until saveTokens runs.
   */
  var refreshToken: String? = null
  private var expiresAt: Long? = null

  override fun clear() {
    synchronized(this) {
      listOf(
        TOKEN_ACCESS,
        TOKEN_REFRESH,
        TOKEN_EXPIRES_AT
      ).forEach { storage.remove(it) }

      this.accessToken = null
      this.refreshToken = null
      this.expiresAt = null
    }
  }

  override fun getAccessToken(): String? {
    synchronized(this) {
      // Storage is read only while the cache is null, so once a token is loaded it is served from
      // memory.
      if (accessToken == null) {
        accessToken = storage.get(TOKEN_ACCESS)
      }
      return accessToken
    }
  }

  override fun saveTokens(accessToken: String, refreshToken: String, expiresAt: Long) {
    synchronized(this) {
      // All three keys go in one call, and the expiry is stored as its decimal string.
      storage.putAll(
        TOKEN_ACCESS to accessToken,
        TOKEN_REFRESH to refreshToken,
        TOKEN_EXPIRES_AT to expiresAt.toString()
      )

      this.accessToken = accessToken
      this.refreshToken = refreshToken
      this.expiresAt = expiresAt
    }
  }

  companion object {

    private const val TOKEN_ACCESS = "ACCESS_TOKEN"
    private const val TOKEN_REFRESH = "REFRESH_TOKEN"
    private const val TOKEN_EXPIRES_AT = "TOKEN_EXPIRES_AT"

  }

}
