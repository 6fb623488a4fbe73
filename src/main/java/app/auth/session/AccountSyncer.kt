/*
 * Passes the language code of each account sync straight to the language API's update call.
 */
package app.auth.session

import api.LanguageApi

class AccountSyncer(private val authAccountsDataProvider: LanguageApi) : Provider {
    override suspend fun syncAccount(languageCode: String) { authAccountsDataProvider.updateLanguage(languageCode) }
}
