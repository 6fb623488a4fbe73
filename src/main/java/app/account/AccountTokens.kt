package app.account

import android.accounts.Account
import android.accounts.AccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Reads the auth token of the given type stored for account, without prompting the user. Waits at
 * most timeoutMillis for the account manager and throws when it does not answer in time.
 */
suspend fun getAuthToken(
    accountManager: AccountManager,
    account: Account,
    authTokenType: String,
    timeoutMillis: Long
): String? = withContext(Dispatchers.IO) {
    val future = accountManager.getAuthToken(account, authTokenType, null, false, null, null)
    future.getResult(timeoutMillis, TimeUnit.MILLISECONDS).getString(AccountManager.KEY_AUTHTOKEN)
}
