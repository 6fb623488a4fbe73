/*
 * Syncs the account using the uppercase language, catching any Throwable from either call, so
 * sendCode never throws to its caller.
 */
package app.ui.state

import app.map.ConfigTask
import verification.VerificationDependencies

class VerificationSender(private val deps: VerificationDependencies) : ConfigTask() {
    override suspend fun sendCode() {
        try {
            val lang = deps.languageProvider.uppercaseLanguage()
            deps.accountSyncer.syncAccount(lang)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
