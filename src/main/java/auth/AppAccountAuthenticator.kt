/*
 * Connects the app to Android's AccountManager. Adding an account returns an intent that opens
 * MainActivity, carrying the account type, token type, an adding flag and the authenticator
 * response, so the activity can finish the flow. A token request returns only a token already
 * cached for the account, and nothing here fetches a new one. editProperties, confirmCredentials
 * and updateCredentials return null, and hasFeatures reports false for any request.
 */
package auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.gardato.android.presentation.MainActivity

class AppAccountAuthenticator(val context: Context) :
    AbstractAccountAuthenticator(context) {

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle? {
        return null
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<String>,
        options: Bundle
    ): Bundle {
        // Returning this intent under KEY_INTENT makes AccountManager launch MainActivity. The
        // response extra lets the activity report the outcome back to the caller.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("ACCOUNT_TYPE", accountType)
            putExtra("AUTH_TYPE", authTokenType)
            putExtra("IS_ADDING_ACCOUNT", true)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        }
        val bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle? {
        return null
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        val am = AccountManager.get(context)

        // peekAuthToken reads only the token AccountManager has cached for this account and type.
        // Null and empty both count as missing.
        var authToken = am.peekAuthToken(account, authTokenType)

        // Lets see if we can get back the token we already have first
        if (!TextUtils.isEmpty(authToken)) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken)
            return result
        }

        // An empty Bundle holds no token, no intent and no error, so a caller with no cached token
        // gets nothing back to use.
        return Bundle()
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        // The label is the token type with a suffix, so "read" becomes "read (Label)".
        return authTokenType + " (Label)"
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle? {
        return null
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ): Bundle {
        val result = Bundle()
        // False is returned whatever features are asked for, even for an empty array.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }
}
