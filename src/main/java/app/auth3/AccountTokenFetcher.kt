/*
 * Moves the first account of the type read from accountNameSource out of AccountManager into the
 * preference store. It gets an access token through getAuthToken and takes the account password as
 * the refresh token, saves both, then invalidates that access token. The account is removed in a
 * finally block, so removal happens after saving, on a missing token, and when an exception is
 * thrown.
 */
package app.auth3

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Build
import app.account.getAuthToken
import app.prefs.PreferenceStore
import app.util.LazyValue

class AccountTokenFetcher(
    private val tokenStore: PreferenceStore,
    private val accountManager: AccountManager,
    private val accountNameSource: LazyValue
) {
    suspend fun fetchAccessToken() {
        val accountType = accountNameSource.get() as String
        val accounts = accountManager.getAccountsByType(accountType)
        // With no account of this type, nothing is stored and nothing is removed.
        val account = accounts.firstOrNull() ?: return
        try {
            val accessToken = getAuthToken(
                accountManager,
                account,
                "Bearer",
                200L
            )
            if (accessToken == null) {
                return
            } else {
                val refreshToken = accountManager.getPassword(account)
                if (refreshToken == null) {
                    return
                } else {
                    tokenStore.putAll(
                        "ACCESS_TOKEN" to accessToken,
                        "REFRESH_TOKEN" to refreshToken
                    )
                    accountManager.invalidateAuthToken(accountNameSource.get() as String, accessToken)
                }
            }
        } finally {
            removeAccountCompat(account)
        }
    }

    private fun removeAccountCompat(account: Account) {
        // removeAccountExplicitly exists only from API 22; older devices fall back to
        // removeAccount with no callback and no handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccountExplicitly(account)
        } else {
            accountManager.removeAccount(account, null, null)
        }
    }
}
